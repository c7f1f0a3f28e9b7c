/*
 * Converts a java.util.Date to a LocalTime by delegating to PDTFactory.createLocalTime.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.LocalTime;
import java.util.Date;

import javax.annotation.Nonnull;

/**
 * java.util.Date to java.time.LocalTime converter
 */
public final class DateToLocalTime implements ITypeConverter <Date, LocalTime>, Serializable
{
  /**
   * Stateless, so this one shared instance serves every caller.
   */
  public static final DateToLocalTime INSTANCE = new DateToLocalTime ();

  private DateToLocalTime ()
  {}

  @Nonnull
  public final LocalTime apply (@Nonnull final Date x)
  {
    return PDTFactory.createLocalTime (x);
  }
}
