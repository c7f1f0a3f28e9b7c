/*
 * Converts a java.util.Date to an Instant through the standard Date.toInstant method.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.Instant;
import java.util.Date;

import javax.annotation.Nonnull;

/**
 * java.util.Date to java.time.Instant converter
 */
public final class DateToInstant implements ITypeConverter <Date, Instant>, Serializable
{
  /**
   * Stateless; the private constructor keeps this the only instance.
   */
  public static final DateToInstant INSTANCE = new DateToInstant ();

  private DateToInstant ()
  {}

  @Nonnull
  public final Instant apply (@Nonnull final Date x)
  {
    return x.toInstant ();
  }
}
