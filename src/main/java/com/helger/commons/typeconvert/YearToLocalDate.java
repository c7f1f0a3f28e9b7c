/*
 * Converts a Year to a LocalDate by delegating to PDTFactory.createLocalDate.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.Year;

import javax.annotation.Nonnull;

/**
 * java.time.Year to java.time.LocalDate converter
 */
public final class YearToLocalDate implements ITypeConverter <Year, LocalDate>, Serializable
{
  /**
   * Stateless; the private constructor keeps this the only instance.
   */
  public static final YearToLocalDate INSTANCE = new YearToLocalDate ();

  private YearToLocalDate ()
  {}

  @Nonnull
  public final LocalDate apply (@Nonnull final Year x)
  {
    return PDTFactory.createLocalDate (x);
  }
}
