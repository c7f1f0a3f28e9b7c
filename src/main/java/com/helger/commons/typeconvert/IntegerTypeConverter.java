/*
 * Treats an Integer as a year number and turns it into a ZonedDateTime built by PDTFactory from
 * the local date January 1 of that year.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.time.Month;
import java.time.ZonedDateTime;

public final class IntegerTypeConverter implements ITypeConverter <Integer, ZonedDateTime>, Serializable
{
  public static final IntegerTypeConverter INSTANCE = new IntegerTypeConverter ();

  private IntegerTypeConverter ()
  {}

  @Override
  public ZonedDateTime apply (final Integer nYear)
  {
    // A null Integer throws NullPointerException at intValue before PDTFactory is reached.
    return PDTFactory.createZonedDateTime (PDTFactory.createLocalDate (nYear.intValue (), Month.JANUARY, 1));
  }
}
