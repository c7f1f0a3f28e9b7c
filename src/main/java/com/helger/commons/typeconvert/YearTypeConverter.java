/*
 * Converts a Year into a ZonedDateTime built from January 1 of that year, going through
 * PDTFactory.createLocalDate and then createZonedDateTime.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.Month;
import java.time.Year;
import java.time.ZonedDateTime;

public final class YearTypeConverter implements ITypeConverter <Year, ZonedDateTime>, Serializable
{
  public static final YearTypeConverter INSTANCE = new YearTypeConverter ();

  private YearTypeConverter ()
  {}

  @Override
  public ZonedDateTime apply (final Year aYear)
  {
    // Year.getValue supplies the plain year number; a null Year throws NullPointerException here.
    return PDTFactory.createZonedDateTime (PDTFactory.createLocalDate (aYear.getValue (), Month.JANUARY, 1));
  }
}
