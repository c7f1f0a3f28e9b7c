/*
 * Converts a java.util.Calendar into a ZonedDateTime by handing it unchanged to
 * PDTFactory.createZonedDateTime; the private constructor leaves the static INSTANCE as the
 * instance callers share.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.Calendar;

public final class CalendarTypeConverter implements ITypeConverter <Calendar, ZonedDateTime>, Serializable
{
  public static final CalendarTypeConverter INSTANCE = new CalendarTypeConverter ();

  private CalendarTypeConverter ()
  {}

  @Override
  public ZonedDateTime apply (final Calendar aCalendar)
  {
    return PDTFactory.createZonedDateTime (aCalendar);
  }
}
