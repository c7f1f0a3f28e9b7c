package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implementation of the {@link Predicate} interface that negates the result of
 * another predicate.
 * 
 * @param <T>
 *        The type of the element to work on.
 */
public final class PredicateNegate <T> implements IPredicate <T>, Serializable
{
  private final IPredicate <T> m_aPredicate;

  public PredicateNegate (@Nonnull final IPredicate <T> aPredicate)
  {
    m_aPredicate = aPredicate;
  }

  public boolean test (@Nullable final T aObject)
  {
    // Inverts the wrapped result for every argument, null included. Exceptions thrown by the
    // wrapped predicate reach the caller unchanged.
    return !m_aPredicate.test (aObject);
  }
}
