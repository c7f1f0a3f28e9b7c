/*
 * Converts a GregorianCalendar to an OffsetDateTime by delegating to
 * PDTFactory.createOffsetDateTime; the zoned variant instead calls the calendar's own
 * toZonedDateTime.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.GregorianCalendar;

import javax.annotation.Nonnull;

/**
 * java.util.GregorianCalendar to java.time.OffsetDateTime converter
 */
public final class CalendarToOffsetDateTime implements ITypeConverter <GregorianCalendar, OffsetDateTime>, Serializable
{
  /**
   * Holds no fields, so this single shared instance serves every caller.
   */
  public static final CalendarToOffsetDateTime INSTANCE = new CalendarToOffsetDateTime ();

  private CalendarToOffsetDateTime ()
  {}

  @Nonnull
  public final OffsetDateTime apply (@Nonnull final GregorianCalendar x)
  {
    return PDTFactory.createOffsetDateTime (x);
  }
}
