/*
 * Stateless converter whose private constructor leaves the shared INSTANCE as the only object, so
 * it can be reused freely.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Converts a {@link Calendar} to a {@link java.util.Date} object.
 */
public final class CalendarToDateConverter implements ITypeConverter, Serializable
{
  public static final CalendarToDateConverter INSTANCE = new CalendarToDateConverter ();

  private CalendarToDateConverter ()
  {}

  @Override
  public final Object apply (final Object aCal)
  {
    // The returned Date carries the calendar's time value, and a null source fails here with a
    // NullPointerException.
    return ((Calendar) aCal).getTime ();
  }
}
