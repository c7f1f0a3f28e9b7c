package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.YearMonth;
import java.time.ZonedDateTime;

public final class YearMonthTypeConverter implements ITypeConverter <YearMonth, ZonedDateTime>, Serializable
{
  public static final YearMonthTypeConverter INSTANCE = new YearMonthTypeConverter ();

  private YearMonthTypeConverter ()
  {}

  @Override
  public ZonedDateTime apply (final YearMonth aYear)
  {
    // The year-month becomes a LocalDate first, and PDTFactory picks the day, before the zone is
    // added.
    return PDTFactory.createZonedDateTime (PDTFactory.createLocalDate (aYear));
  }
}
