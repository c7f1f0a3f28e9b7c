/*
 * Converts a Year into a LocalDateTime by delegating to PDTFactory, which fills the remaining
 * fields, through one shared instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.Year;

public final class YearToLocalDateTimeConverter implements ITypeConverter, Serializable
{
  public static final YearToLocalDateTimeConverter INSTANCE = new YearToLocalDateTimeConverter ();

  private YearToLocalDateTimeConverter ()
  {}

  @Override
  public final Object apply (final Object aY)
  {
    // A source that is not a Year throws a ClassCastException here.
    return PDTFactory.createLocalDateTime ((Year) aY);
  }
}
