/*
 * Parses year-month text into a YearMonth using the JDK's default uuuu-MM pattern.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.YearMonth;

/**
 * Parse an ISO-8601 string to a {@link YearMonth}
 */
public final class ParseYearMonth implements Serializable, ITypeConverter <String, YearMonth>
{
  public static final ParseYearMonth INSTANCE = new ParseYearMonth ();

  private ParseYearMonth ()
  {}

  @Override
  public YearMonth apply (final String aString)
  {
    // A full date or a one-digit month does not match that pattern and throws
    // DateTimeParseException.
    return YearMonth.parse (aString);
  }
}
