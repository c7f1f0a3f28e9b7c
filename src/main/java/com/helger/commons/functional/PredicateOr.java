package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implementation of the {@link Predicate} interface that forwards to a single
 * predicate of an or-combination.
 * 
 * @param <T>
 *        The type of the element to work on.
 */
public final class PredicateOr <T> implements IPredicate <T>, Serializable
{
  private final Predicate <T> m_aPredicate;

  public PredicateOr (@Nonnull final Predicate <T> aPredicate)
  {
    m_aPredicate = aPredicate;
  }

  public boolean test (@Nullable final T aObject)
  {
    // Passes the object, null included, to the wrapped predicate and returns its result unchanged.
    // That predicate decides how null is handled.
    return m_aPredicate.test (aObject);
  }
}
