/*
 * Builds a ZonedDateTime from any Number by reducing it to a long with longValue and passing that
 * to PDTFactory.createZonedDateTime.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.time.ZonedDateTime;

public final class DateTimeNumberFunction implements IFunction <Number, Object>, Serializable
{
  public static final DateTimeNumberFunction INSTANCE = new DateTimeNumberFunction ();

  private DateTimeNumberFunction ()
  {}

  @Override
  public ZonedDateTime apply (final Number aValue)
  {
    // A fractional input such as 1.9 becomes 1 before conversion, and a null argument throws
    // NullPointerException at longValue.
    return PDTFactory.createZonedDateTime (aValue.longValue ());
  }

}
