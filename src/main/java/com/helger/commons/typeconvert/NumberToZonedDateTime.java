/*
 * Converts a Number to a ZonedDateTime by delegating to PDTFactory.createZonedDateTime.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.time.ZonedDateTime;

import javax.annotation.Nonnull;

/**
 * java.lang.Number<br>
 * to java.time.ZonedDateTime converter
 */
public final class NumberToZonedDateTime implements IFunction <Number, ZonedDateTime>, Serializable
{
  /**
   * Stateless; callers share this single instance.
   */
  public static final NumberToZonedDateTime INSTANCE = new NumberToZonedDateTime ();

  private NumberToZonedDateTime ()
  {}

  @Nonnull
  public final ZonedDateTime apply (@Nonnull final Number x)
  {
    return PDTFactory.createZonedDateTime (x);
  }
}
