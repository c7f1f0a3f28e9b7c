/*
 * Turns a bare LocalTime into a ZonedDateTime. A time of day has neither date nor zone, so
 * PDTFactory.createZonedDateTime must supply both.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.LocalTime;
import java.time.ZonedDateTime;

/**
 * Convert a {@link LocalTime} to a {@link ZonedDateTime}
 */
public final class LocalTimeToZonedDateTime implements Serializable, ITypeConverter <LocalTime, ZonedDateTime>
{
  /**
   * This is the single shared instance; the private constructor blocks any others.
   */
  public static final LocalTimeToZonedDateTime INSTANCE = new LocalTimeToZonedDateTime ();

  private LocalTimeToZonedDateTime ()
  {}

  @Override
  public ZonedDateTime apply (final LocalTime aTime)
  {
    return PDTFactory.createZonedDateTime (aTime);
  }
}
