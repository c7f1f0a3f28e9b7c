/*
 * Turns a ZonedDateTime into an OffsetDateTime that keeps its local date-time and current offset
 * but drops the zone's rules. For example, 10:00 at +01:00 stays 10:00+01:00, and later arithmetic
 * on the result keeps +01:00 even where the zone would have changed its offset. The class is
 * stateless, is used through INSTANCE, and forwards andThen and compose to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link ZonedDateTime} to {@link java.time.OffsetDateTime} converter
 *
 */
public final class ZonedDateTimeToOffsetDateTimeConverter implements ITypeConverter, Serializable
{
  /**
   * Single shared instance; the constructor is private.
   */
  public static final ZonedDateTimeToOffsetDateTimeConverter INSTANCE = new ZonedDateTimeToOffsetDateTimeConverter ();

  private ZonedDateTimeToOffsetDateTimeConverter ()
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
   * A null source throws NullPointerException at the toOffsetDateTime call, and a source of the
   * wrong type throws ClassCastException at the cast.
   */
  @Override
  public final Object apply (final Object aSource)
  {
    return ((ZonedDateTime) aSource).toOffsetDateTime ();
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
