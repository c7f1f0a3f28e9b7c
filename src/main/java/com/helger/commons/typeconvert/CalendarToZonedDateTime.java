/*
 * Converts a GregorianCalendar to a ZonedDateTime through the calendar's own toZonedDateTime
 * method, with no helper in between.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.GregorianCalendar;

import javax.annotation.Nonnull;

/**
 * java.util.GregorianCalendar to java.time.ZonedDateTime converter
 */
public final class CalendarToZonedDateTime implements ITypeConverter <GregorianCalendar, ZonedDateTime>, Serializable
{
  /**
   * Stateless, so one shared instance suffices.
   */
  public static final CalendarToZonedDateTime INSTANCE = new CalendarToZonedDateTime ();

  private CalendarToZonedDateTime ()
  {}

  @Nonnull
  public final ZonedDateTime apply (@Nonnull final GregorianCalendar x)
  {
    return x.toZonedDateTime ();
  }
}
