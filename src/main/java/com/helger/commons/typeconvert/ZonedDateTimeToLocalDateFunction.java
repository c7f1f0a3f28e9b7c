/*
 * Extracts the local date from a ZonedDateTime after casting the source. Chaining through andThen
 * and compose, plain or _2, is forwarded to IFunction$_CC with this converter and aFunction.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link ITypeConverter} to convert a zoned date time to a local date
 */
public final class ZonedDateTimeToLocalDateFunction implements ITypeConverter, Serializable
{
  /**
   * A shared, field-free singleton.
   */
  public static final ZonedDateTimeToLocalDateFunction INSTANCE = new ZonedDateTimeToLocalDateFunction ();

  private ZonedDateTimeToLocalDateFunction ()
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
   * The date is the wall-clock date in the value's own zone, with no conversion to another zone;
   * the time and zone are dropped. A null source throws NullPointerException.
   */
  @Override
  public final Object apply (final Object aSrc)
  {
    return ((ZonedDateTime) aSrc).toLocalDate ();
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
