/*
 * Converts a LocalTime to an OffsetDateTime by delegating to PDTFactory.createOffsetDateTime.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.LocalTime;
import java.time.OffsetDateTime;

import javax.annotation.Nonnull;

/**
 * java.time.LocalTime to java.time.OffsetDateTime converter
 */
public final class LocalTimeToOffsetDateTime implements ITypeConverter <LocalTime, OffsetDateTime>, Serializable
{
  /**
   * Stateless, so this one shared instance suffices; the private constructor stops others.
   */
  public static final LocalTimeToOffsetDateTime INSTANCE = new LocalTimeToOffsetDateTime ();

  private LocalTimeToOffsetDateTime ()
  {}

  @Nonnull
  public final OffsetDateTime apply (@Nonnull final LocalTime x)
  {
    return PDTFactory.createOffsetDateTime (x);
  }
}
