/*
 * Converts a YearMonth into a ZonedDateTime by delegating to PDTFactory, which supplies the day,
 * time and zone, through one shared instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.YearMonth;

public final class YearMonthToZonedDateTimeConverter implements ITypeConverter, Serializable
{
  public static final YearMonthToZonedDateTimeConverter INSTANCE = new YearMonthToZonedDateTimeConverter ();

  private YearMonthToZonedDateTimeConverter ()
  {}

  @Override
  public final Object apply (final Object aYM)
  {
    // A source that is not a YearMonth fails this cast with a ClassCastException.
    return PDTFactory.createZonedDateTime ((YearMonth) aYM);
  }
}
