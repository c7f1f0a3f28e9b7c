/*
 * Extracts the time of day of an OffsetDateTime as written, dropping the offset without
 * converting. For example, 01:00 at +02:00 gives 01:00, not the 23:00 it would be in UTC. No state
 * is kept, so the single INSTANCE is shared. The andThen and compose methods pass this object and
 * the given function to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link OffsetDateTime} to {@link java.time.LocalTime} converter
 *
 */
public final class OffsetDateTimeToLocalTimeConverter implements ITypeConverter, Serializable
{
  /**
   * Only instance of the converter; the constructor is private.
   */
  public static final OffsetDateTimeToLocalTimeConverter INSTANCE = new OffsetDateTimeToLocalTimeConverter ();

  private OffsetDateTimeToLocalTimeConverter ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$andThen_2 (this, aFunction);
  }

  @Override
  @Nonnull
  public Function andThen (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$andThen (this, aFunction);
  }

  /**
   * A null source throws NullPointerException at the toLocalTime call, and any non-OffsetDateTime
   * source throws ClassCastException at the cast.
   */
  @Override
  public final Object apply (final Object aSource)
  {
    return ((OffsetDateTime) aSource).toLocalTime ();
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$compose_2 (this, aFunction);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$compose (this, aFunction);
  }
}
