/*
 * Parses text into a Period, used through the single shared INSTANCE.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.time.Period;

public final class StringToPeriodConverter implements ITypeConverter, Serializable
{
  public static final StringToPeriodConverter INSTANCE = new StringToPeriodConverter ();

  private StringToPeriodConverter ()
  {}

  @Override
  public final Object apply (final Object sPeriod)
  {
    // ISO-8601 text such as P1Y2M3D gives one year, two months and three days, and invalid text
    // throws DateTimeParseException.
    return Period.parse ((String) sPeriod);
  }
}
