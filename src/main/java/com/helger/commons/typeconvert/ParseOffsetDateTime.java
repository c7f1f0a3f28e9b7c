/*
 * Parses ISO text made of a local date-time followed by a UTC offset, such as +01:00, into an
 * OffsetDateTime.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.OffsetDateTime;

/**
 * Parse an ISO-8601 string to a {@link OffsetDateTime}
 */
public final class ParseOffsetDateTime implements Serializable, ITypeConverter <String, OffsetDateTime>
{
  public static final ParseOffsetDateTime INSTANCE = new ParseOffsetDateTime ();

  private ParseOffsetDateTime ()
  {}

  @Override
  public OffsetDateTime apply (final String aString)
  {
    // Input without an offset fails with DateTimeParseException instead of assuming one.
    return OffsetDateTime.parse (aString);
  }
}
