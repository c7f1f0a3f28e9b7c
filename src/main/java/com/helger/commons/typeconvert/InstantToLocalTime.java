/*
 * Converts an Instant to a LocalTime by delegating to PDTFactory.createLocalTime, the same factory
 * the Date-based converter uses.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalTime;

import javax.annotation.Nonnull;

/**
 * java.time.Instant to java.time.LocalTime converter
 */
public final class InstantToLocalTime implements ITypeConverter <Instant, LocalTime>, Serializable
{
  /**
   * Holds no state, so this single shared instance is used.
   */
  public static final InstantToLocalTime INSTANCE = new InstantToLocalTime ();

  private InstantToLocalTime ()
  {}

  @Nonnull
  public final LocalTime apply (@Nonnull final Instant x)
  {
    return PDTFactory.createLocalTime (x);
  }
}
