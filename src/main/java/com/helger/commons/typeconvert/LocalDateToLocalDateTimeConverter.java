/*
 * Widens a LocalDate into a LocalDateTime by delegating to PDTFactory, which picks the time part,
 * through one shared stateless instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.LocalDate;

public final class LocalDateToLocalDateTimeConverter implements ITypeConverter, Serializable
{
  public static final LocalDateToLocalDateTimeConverter INSTANCE = new LocalDateToLocalDateTimeConverter ();

  private LocalDateToLocalDateTimeConverter ()
  {}

  @Override
  public final Object apply (final Object aLD)
  {
    // A source that is not a LocalDate throws a ClassCastException here.
    return PDTFactory.createLocalDateTime ((LocalDate) aLD);
  }
}
