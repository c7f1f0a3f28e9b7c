/*
 * Turns a java.util.Calendar into a ZonedDateTime by passing it directly to
 * PDTFactory.createZonedDateTime; with the constructor private, callers outside the class use the
 * static INSTANCE.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.Calendar;

public final class CalendarTypeConverter2 implements ITypeConverter <Calendar, ZonedDateTime>, Serializable
{
  public static final CalendarTypeConverter2 INSTANCE = new CalendarTypeConverter2 ();

  private CalendarTypeConverter2 ()
  {}

  @Override
  public ZonedDateTime apply (final Calendar aCalendar)
  {
    return PDTFactory.createZonedDateTime (aCalendar);
  }
}
