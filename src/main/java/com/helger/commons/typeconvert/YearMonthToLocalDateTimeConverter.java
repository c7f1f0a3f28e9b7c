/*
 * Converts a YearMonth into a LocalDateTime by delegating to PDTFactory, which fixes the day and
 * time, through one shared instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.YearMonth;

public final class YearMonthToLocalDateTimeConverter implements ITypeConverter, Serializable
{
  public static final YearMonthToLocalDateTimeConverter INSTANCE = new YearMonthToLocalDateTimeConverter ();

  private YearMonthToLocalDateTimeConverter ()
  {}

  @Override
  public final Object apply (final Object aYM)
  {
    // A source that is not a YearMonth throws a ClassCastException at this cast.
    return PDTFactory.createLocalDateTime ((YearMonth) aYM);
  }
}
