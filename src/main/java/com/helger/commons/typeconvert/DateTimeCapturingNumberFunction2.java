/*
 * Wraps a Number-to-ZonedDateTime function so it can be used where an IFunction<Number, Object> is
 * expected; apply simply forwards to the function stored at construction.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.time.ZonedDateTime;

public final class DateTimeCapturingNumberFunction2 implements IFunction <Number, Object>, Serializable
{
  public final IFunction <Number, ZonedDateTime> m_aFunction;

  public DateTimeCapturingNumberFunction2 (final IFunction <Number, ZonedDateTime> aFunction)
  {
    m_aFunction = aFunction;
  }

  @Override
  public ZonedDateTime apply (final Number aValue)
  {
    return m_aFunction.apply (aValue);
  }
}
