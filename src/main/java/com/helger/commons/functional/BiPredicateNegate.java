package com.helger.commons.functional;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Implementation of the {@link IBiPredicate} interface that negates the result
 * of another predicate.
 */
public final class BiPredicateNegate <T1, T2> implements IBiPredicate <T1, T2>, Serializable
{
  private final IBiPredicate <T1, T2> m_aPredicate;

  public BiPredicateNegate (@Nonnull final IBiPredicate <T1, T2> aPredicate)
  {
    m_aPredicate = aPredicate;
  }

  public boolean test (final T1 t1, final T2 t2)
  {
    // Inverts every result of the wrapped predicate. Exceptions from it are not caught and reach
    // the caller.
    return !m_aPredicate.test (t1, t2);
  }
}
