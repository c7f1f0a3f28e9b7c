/*
 * Reduces a ZonedDateTime to the Instant it marks on the timeline.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZonedDateTime;

/**
 * Convert a {@link ZonedDateTime} to {@link Instant}.
 */
public final class ZonedDateTimeToInstant implements Serializable, ITypeConverter <ZonedDateTime, Instant>
{
  public static final ZonedDateTimeToInstant INSTANCE = new ZonedDateTimeToInstant ();

  private ZonedDateTimeToInstant ()
  {}

  @Override
  public Instant apply (final ZonedDateTime aDateTime)
  {
    // The zone offset is applied and then dropped, so values in different zones that name the same
    // moment give equal Instants.
    return aDateTime.toInstant ();
  }
}
