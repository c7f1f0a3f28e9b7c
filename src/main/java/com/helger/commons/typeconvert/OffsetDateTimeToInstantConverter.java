/*
 * Converts an OffsetDateTime into an Instant, exposed only through the shared stateless INSTANCE.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.OffsetDateTime;

public final class OffsetDateTimeToInstantConverter implements ITypeConverter, Serializable
{
  public static final OffsetDateTimeToInstantConverter INSTANCE = new OffsetDateTimeToInstantConverter ();

  private OffsetDateTimeToInstantConverter ()
  {}

  @Override
  public final Object apply (final Object aODT)
  {
    // The offset is applied, so 10:00+02:00 and 08:00Z yield the same Instant.
    return ((OffsetDateTime) aODT).toInstant ();
  }
}
