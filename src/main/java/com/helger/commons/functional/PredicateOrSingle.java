/*
 * Wraps one predicate and returns its result unchanged for each tested value, adding no logic of
 * its own.
 */
package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class PredicateOrSingle <T> implements IPredicate <T>, Serializable
{
  private final Predicate <T> m_aPredicate;

  public PredicateOrSingle (@Nonnull final Predicate <T> aPredicate)
  {
    m_aPredicate = aPredicate;
  }

  public boolean test (@Nullable final T aObject)
  {
    // A null argument is passed on to the wrapped predicate as is.
    return m_aPredicate.test (aObject);
  }
}
