/*
 * Drops the date part of a LocalDateTime and keeps its time of day as a LocalTime.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.LocalTime;

/**
 * Convert a {@link LocalDateTime} to {@link LocalTime}.
 */
public final class LocalDateTimeToLocalTime implements Serializable, ITypeConverter <LocalDateTime, LocalTime>
{
  public static final LocalDateTimeToLocalTime INSTANCE = new LocalDateTimeToLocalTime ();

  private LocalDateTimeToLocalTime ()
  {}

  @Override
  public LocalTime apply (final LocalDateTime aDateTime)
  {
    // For example, 14:30 on any day yields 14:30, and the nanoseconds are kept.
    return aDateTime.toLocalTime ();
  }
}
