package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Combining a {@link IFunction} with a {@link Function}.
 *
 * @param <T>
 *        Type of input argument
 */
public final class FunctionAndThen <T> implements IFunction <T, T>, Serializable
{
  private final IFunction <T, T> m_aFunction;
  private final Function <T, T> m_aAfter;

  public FunctionAndThen (@Nonnull final IFunction <T, T> aFunction, @Nonnull final Function <T, T> aAfter)
  {
    m_aFunction = aFunction;
    m_aAfter = aAfter;
  }

  public T apply (final T t)
  {
    // The wrapped function runs first, then the after function. Example: if the function adds 1
    // and after doubles, 3 gives 8.
    return m_aAfter.apply (m_aFunction.apply (t));
  }
}
