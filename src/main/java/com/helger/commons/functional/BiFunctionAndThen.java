package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Combining a {@link IBiFunction} with a {@link Function} applied to its
 * result.
 *
 * @param <T1>
 *        Type of first input argument
 * @param <T2>
 *        Type of second input argument
 * @param <R>
 *        The type of the return value of {@link #apply(Object, Object)}.
 */
public final class BiFunctionAndThen <T1, T2, R> implements IBiFunction <T1, T2, R>, Serializable
{
  private final IBiFunction <T1, T2, R> m_aBiFunction;
  private final Function <R, R> m_aFunction;

  public BiFunctionAndThen (@Nonnull final IBiFunction <T1, T2, R> aBiFunction, @Nonnull final Function <R, R> aFunction)
  {
    m_aBiFunction = aBiFunction;
    m_aFunction = aFunction;
  }

  public R apply (final T1 t1, final T2 t2)
  {
    // The bi-function runs first and its result feeds the function, so the result stays of type R.
    // Example: (2, 3) summed to 5, then doubled, gives 10.
    return m_aFunction.apply (m_aBiFunction.apply (t1, t2));
  }
}
