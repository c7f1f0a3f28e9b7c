/*
 * Extracts the date part of an OffsetDateTime exactly as written, without shifting it to UTC or to
 * any other offset. For example, 01:00 at offset +02:00 lies on the previous day in UTC, yet the
 * result is the value's own day. The class is stateless and shared through INSTANCE, and its
 * andThen and compose methods forward to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link OffsetDateTime} to {@link java.time.LocalDate} converter
 *
 */
public final class OffsetDateTimeToLocalDateConverter implements ITypeConverter, Serializable
{
  /**
   * Single shared instance; the private constructor prevents others.
   */
  public static final OffsetDateTimeToLocalDateConverter INSTANCE = new OffsetDateTimeToLocalDateConverter ();

  private OffsetDateTimeToLocalDateConverter ()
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
   * A null source throws NullPointerException when toLocalDate is called on it, and a source of
   * the wrong type throws ClassCastException at the cast.
   */
  @Override
  public final Object apply (final Object aSource)
  {
    return ((OffsetDateTime) aSource).toLocalDate ();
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
