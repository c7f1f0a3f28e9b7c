/*
 * Converts a java.util.Date into an OffsetDateTime by delegating to PDTFactory, through one shared
 * stateless instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.util.Date;

public final class DateToOffsetDateTimeConverter implements ITypeConverter, Serializable
{
  public static final DateToOffsetDateTimeConverter INSTANCE = new DateToOffsetDateTimeConverter ();

  private DateToOffsetDateTimeConverter ()
  {}

  @Override
  public final Object apply (final Object aDate)
  {
    // A source of any type other than Date throws a ClassCastException at this cast.
    return PDTFactory.createOffsetDateTime ((Date) aDate);
  }
}
