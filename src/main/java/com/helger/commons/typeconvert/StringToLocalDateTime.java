/*
 * Parses a string into a LocalDateTime with the standard LocalDateTime.parse.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.annotation.Nonnull;

/**
 * String to java.time.LocalDateTime
 */
public final class StringToLocalDateTime implements ITypeConverter <String, LocalDateTime>, Serializable
{
  /**
   * Stateless, so one shared instance is enough.
   */
  public static final StringToLocalDateTime INSTANCE = new StringToLocalDateTime ();

  private StringToLocalDateTime ()
  {}

  @Nonnull
  public final LocalDateTime apply (@Nonnull final String x)
  {
    return LocalDateTime.parse (x);
  }
}
