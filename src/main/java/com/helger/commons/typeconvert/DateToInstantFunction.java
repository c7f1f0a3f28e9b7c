/*
 * Converts a java.util.Date to an Instant with Date.toInstant, keeping the same point on the
 * timeline; a null argument throws NullPointerException.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.time.Instant;
import java.util.Date;

public final class DateToInstantFunction implements IFunction <Date, Instant>, Serializable
{
  public static final DateToInstantFunction INSTANCE = new DateToInstantFunction ();

  private DateToInstantFunction ()
  {}

  @Override
  public Instant apply (final Date aValue)
  {
    return aValue.toInstant ();
  }
}
