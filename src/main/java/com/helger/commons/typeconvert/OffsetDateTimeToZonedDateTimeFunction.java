/*
 * Converts an OffsetDateTime into a ZonedDateTime by applying the JDK's own toZonedDateTime after
 * casting the source. Chaining is forwarded to IFunction$_CC with this converter and aFunction.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link ITypeConverter} to convert {@link OffsetDateTime} to {@link java.time.ZonedDateTime}
 */
public final class OffsetDateTimeToZonedDateTimeFunction implements ITypeConverter, Serializable
{
  /**
   * A shared singleton with no fields.
   */
  public static final OffsetDateTimeToZonedDateTimeFunction INSTANCE = new OffsetDateTimeToZonedDateTimeFunction ();

  private OffsetDateTimeToZonedDateTimeFunction ()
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
   * The result uses the offset itself as its zone, so an offset of +02:00 yields the zone +02:00
   * with no region rules. The local date, time and offset stay the same. A null source throws
   * NullPointerException.
   */
  @Override
  public final Object apply (final Object aSrc)
  {
    return ((OffsetDateTime) aSrc).toZonedDateTime ();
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
