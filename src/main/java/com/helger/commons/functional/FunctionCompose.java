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
public final class FunctionCompose <T> implements IFunction <T, T>, Serializable
{
  private final IFunction <T, T> m_aFunction;
  private final Function <T, T> m_aBefore;

  public FunctionCompose (@Nonnull final IFunction <T, T> aFunction, @Nonnull final Function <T, T> aBefore)
  {
    m_aFunction = aFunction;
    m_aBefore = aBefore;
  }

  public T apply (final T t)
  {
    // The before function runs first, then the wrapped function. Example: if before adds 1 and the
    // function doubles, 3 gives 8.
    return m_aFunction.apply (m_aBefore.apply (t));
  }
}
