package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.BiPredicate;

import javax.annotation.Nonnull;

/**
 * {@link IBiPredicate} that forwards to the other single predicate of an
 * and-combination.
 */
public final class BiPredicateAndOther <T1, T2> implements IBiPredicate <T1, T2>, Serializable
{
  private final BiPredicate <T1, T2> m_aPredicate;

  public BiPredicateAndOther (@Nonnull final BiPredicate <T1, T2> aPredicate)
  {
    m_aPredicate = aPredicate;
  }

  public boolean test (final T1 t1, final T2 t2)
  {
    // Returns the wrapped predicate's result unchanged. Exceptions from it are not caught and
    // reach the caller.
    return m_aPredicate.test (t1, t2);
  }
}
