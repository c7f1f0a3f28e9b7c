/*
 * Parses text into a Year, used through the single shared INSTANCE.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.Year;

public final class StringToYearConverter implements ITypeConverter, Serializable
{
  public static final StringToYearConverter INSTANCE = new StringToYearConverter ();

  private StringToYearConverter ()
  {}

  @Override
  public final Object apply (final Object sYear)
  {
    // Text that is not a valid year throws DateTimeParseException, and a non-String source throws
    // ClassCastException.
    return Year.parse ((String) sYear);
  }
}
