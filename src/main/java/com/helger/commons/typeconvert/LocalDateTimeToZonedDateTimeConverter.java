/*
 * Converts a LocalDateTime to a ZonedDateTime by passing it to PDTFactory.createZonedDateTime;
 * since a LocalDateTime carries no zone, the zone attached comes from that factory method.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;

public final class LocalDateTimeToZonedDateTimeConverter implements ITypeConverter <LocalDateTime, ZonedDateTime>, Serializable
{
  public static final LocalDateTimeToZonedDateTimeConverter INSTANCE = new LocalDateTimeToZonedDateTimeConverter ();

  private LocalDateTimeToZonedDateTimeConverter ()
  {}

  @Override
  public ZonedDateTime apply (final LocalDateTime aLDT)
  {
    return PDTFactory.createZonedDateTime (aLDT);
  }
}
