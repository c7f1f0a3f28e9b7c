/*
 * Converts an Instant into a LocalDateTime, and leaves the choice of time zone for that step to
 * PDTFactory.createLocalDateTime.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDateTime;

/**
 * Convert a {@link Instant} to {@link LocalDateTime}.
 */
public final class InstantToLocalDateTime implements Serializable, ITypeConverter <Instant, LocalDateTime>
{
  /**
   * This is the only instance; the constructor is private and the converter holds no fields.
   */
  public static final InstantToLocalDateTime INSTANCE = new InstantToLocalDateTime ();

  private InstantToLocalDateTime ()
  {}

  @Override
  public LocalDateTime apply (final Instant aInstant)
  {
    return PDTFactory.createLocalDateTime (aInstant);
  }
}
