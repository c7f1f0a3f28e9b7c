package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Combining {@link IPredicate} of 2 predicates with a logical and.
 * 
 * @param <T>
 *        The type of the element to work on.
 */
public final class PredicateAndPair <T> implements IPredicate <T>, Serializable
{
  private final Predicate <T> m_aFirst;
  private final Predicate <T> m_aSecond;

  public PredicateAndPair (@Nonnull final Predicate <T> aFirst, @Nonnull final Predicate <T> aSecond)
  {
    m_aFirst = aFirst;
    m_aSecond = aSecond;
  }

  public boolean test (@Nullable final T aObject)
  {
    // Short-circuits: when the first predicate returns false, the second is never called, so order
    // matters if either has side effects.
    return m_aFirst.test (aObject) && m_aSecond.test (aObject);
  }
}
