/*
 * Parses ISO-8601 duration text into a Duration with the JDK parser.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.Duration;

/**
 * Parse an ISO-8601 string to a {@link Duration}
 */
public final class ParseDuration implements Serializable, ITypeConverter <String, Duration>
{
  public static final ParseDuration INSTANCE = new ParseDuration ();

  private ParseDuration ()
  {}

  @Override
  public Duration apply (final String aString)
  {
    // For example, "PT1H30M" gives 90 minutes, and text not in the PnDTnHnMn.nS form throws
    // DateTimeParseException.
    return Duration.parse (aString);
  }
}
