/*
 * Converts an OffsetDateTime into a LocalDateTime, exposed only through the shared stateless
 * INSTANCE.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.OffsetDateTime;

public final class OffsetDateTimeToLocalDateTimeConverter implements ITypeConverter, Serializable
{
  public static final OffsetDateTimeToLocalDateTimeConverter INSTANCE = new OffsetDateTimeToLocalDateTimeConverter ();

  private OffsetDateTimeToLocalDateTimeConverter ()
  {}

  @Override
  public final Object apply (final Object aODT)
  {
    // The offset is dropped without shifting the clock fields, so 10:00+02:00 becomes 10:00.
    return ((OffsetDateTime) aODT).toLocalDateTime ();
  }
}
