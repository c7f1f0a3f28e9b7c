/*
 * Combines two bi-predicates into one that holds only when both accept the same argument pair,
 * with the first tested before the second.
 */
package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.BiPredicate;

import javax.annotation.Nonnull;

/**
 * Combining {@link IBiPredicate} of 2 predicates with a logical and.
 */
public final class BiPredicateAndPair <T1, T2> implements IBiPredicate <T1, T2>, Serializable
{
  private final BiPredicate <T1, T2> m_aFirst;
  private final BiPredicate <T1, T2> m_aSecond;

  public BiPredicateAndPair (@Nonnull final BiPredicate <T1, T2> aFirst, @Nonnull final BiPredicate <T1, T2> aSecond)
  {
    m_aFirst = aFirst;
    m_aSecond = aSecond;
  }

  public boolean test (final T1 t1, final T2 t2)
  {
    // Short-circuits: if the first test returns false, the second is never called, so its side
    // effects or exceptions occur only for pairs the first accepts.
    return m_aFirst.test (t1, t2) && m_aSecond.test (t1, t2);
  }
}
