/*
 * Creates a GregorianCalendar for the same instant and time zone as a ZonedDateTime by way of
 * GregorianCalendar.from. That calendar uses ISO week rules, with Monday as the first day and four
 * minimal days in the first week, and pure Gregorian dates even before the usual cutover. The
 * class is stateless and shared through INSTANCE, and its andThen and compose methods forward to
 * IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.GregorianCalendar;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link ZonedDateTime} to {@link GregorianCalendar} converter
 *
 */
public final class ZonedDateTimeToGregorianCalendarConverter implements ITypeConverter, Serializable
{
  /**
   * The only instance; the constructor below is private.
   */
  public static final ZonedDateTimeToGregorianCalendarConverter INSTANCE = new ZonedDateTimeToGregorianCalendarConverter ();

  private ZonedDateTimeToGregorianCalendarConverter ()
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
   * A non-ZonedDateTime source throws ClassCastException; GregorianCalendar.from throws
   * IllegalArgumentException when the value lies outside the range a calendar can hold.
   */
  @Override
  public final Object apply (final Object aSource)
  {
    return GregorianCalendar.from ((ZonedDateTime) aSource);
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
