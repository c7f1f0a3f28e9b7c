/*
 * Extracts the local time of day from a ZonedDateTime after casting the source. The chaining
 * overrides pass this converter and aFunction to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link ITypeConverter} to convert a zoned date time to a local time
 */
public final class ZonedDateTimeToLocalTimeFunction implements ITypeConverter, Serializable
{
  /**
   * The single instance, reusable by every caller since the class keeps no state.
   */
  public static final ZonedDateTimeToLocalTimeFunction INSTANCE = new ZonedDateTimeToLocalTimeFunction ();

  private ZonedDateTimeToLocalTimeFunction ()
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
   * The time is the wall-clock time in the value's own zone, including nanoseconds; the date,
   * offset and zone are dropped. A null source throws NullPointerException.
   */
  @Override
  public final Object apply (final Object aSrc)
  {
    return ((ZonedDateTime) aSrc).toLocalTime ();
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
