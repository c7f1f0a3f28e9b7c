/*
 * Converts a java.sql.Timestamp into an OffsetDateTime by delegating to PDTFactory, through one
 * shared stateless instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.sql.Timestamp;

public final class TimestampToOffsetDateTimeConverter implements ITypeConverter, Serializable
{
  public static final TimestampToOffsetDateTimeConverter INSTANCE = new TimestampToOffsetDateTimeConverter ();

  private TimestampToOffsetDateTimeConverter ()
  {}

  @Override
  public final Object apply (final Object aDate)
  {
    // The cast accepts only a Timestamp, and any other source type throws a ClassCastException.
    return PDTFactory.createOffsetDateTime ((Timestamp) aDate);
  }
}
