/*
 * Maps a YearMonth to a LocalDate by delegating to PDTFactory.createLocalDate; which day of that
 * month the result falls on is decided by that factory method.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.YearMonth;

public final class YearMonthToLocalDateConverter implements ITypeConverter <YearMonth, LocalDate>, Serializable
{
  public static final YearMonthToLocalDateConverter INSTANCE = new YearMonthToLocalDateConverter ();

  private YearMonthToLocalDateConverter ()
  {}

  @Override
  public LocalDate apply (final YearMonth aYearMonth)
  {
    return PDTFactory.createLocalDate (aYearMonth);
  }
}
