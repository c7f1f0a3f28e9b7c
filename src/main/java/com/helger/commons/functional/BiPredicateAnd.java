package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.BiPredicate;

import javax.annotation.Nonnull;

/**
 * Implementation of the {@link IBiPredicate} interface that forwards to a
 * single predicate of an and-combination.
 */
public final class BiPredicateAnd <T1, T2> implements IBiPredicate <T1, T2>, Serializable
{
  private final BiPredicate <T1, T2> m_aPredicate;

  public BiPredicateAnd (@Nonnull final BiPredicate <T1, T2> aPredicate)
  {
    m_aPredicate = aPredicate;
  }

  public boolean test (final T1 t1, final T2 t2)
  {
    // Returns the wrapped predicate's result for both arguments unchanged, and anything it throws
    // reaches the caller.
    return m_aPredicate.test (t1, t2);
  }
}
