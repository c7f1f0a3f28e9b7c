/*
 * Adapts a legacy Calendar to a java.time Instant, as one shared type converter that holds no
 * state.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.Instant;
import java.util.Calendar;

/**
 * Convert a {@link Calendar} to {@link Instant}.
 */
public final class CalendarToInstant implements Serializable, ITypeConverter <Calendar, Instant>
{
  public static final CalendarToInstant INSTANCE = new CalendarToInstant ();

  private CalendarToInstant ()
  {}

  @Override
  public Instant apply (final Calendar aCalendar)
  {
    // Only the absolute moment is kept; the calendar's time zone does not carry over into the
    // Instant.
    return aCalendar.toInstant ();
  }
}
