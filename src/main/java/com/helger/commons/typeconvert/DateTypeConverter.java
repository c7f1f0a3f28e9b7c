/*
 * Converts a java.util.Date into a ZonedDateTime through PDTFactory.createZonedDateTime; because
 * the constructor is private, INSTANCE is the only instance reachable from outside.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.Date;

public final class DateTypeConverter implements ITypeConverter <Date, ZonedDateTime>, Serializable
{
  public static final DateTypeConverter INSTANCE = new DateTypeConverter ();

  private DateTypeConverter ()
  {}

  @Override
  public ZonedDateTime apply (final Date aDate)
  {
    return PDTFactory.createZonedDateTime (aDate);
  }
}
