/*
 * Adapts a Number-to-ZonedDateTime function to the IFunction<Number, Object> type by forwarding
 * each call to the wrapped function, with apply narrowing its declared return to ZonedDateTime.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.time.ZonedDateTime;

public final class DateTimeCapturingNumberFunction1 implements IFunction <Number, Object>, Serializable
{
  public final IFunction <Number, ZonedDateTime> m_aFunction;

  public DateTimeCapturingNumberFunction1 (final IFunction <Number, ZonedDateTime> aFunction)
  {
    m_aFunction = aFunction;
  }

  @Override
  public ZonedDateTime apply (final Number aValue)
  {
    return m_aFunction.apply (aValue);
  }
}
