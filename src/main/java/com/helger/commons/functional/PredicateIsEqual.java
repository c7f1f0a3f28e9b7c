package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Predicate;

import javax.annotation.Nullable;

/**
 * Implementation of the {@link Predicate} interface that will return
 * <code>true</code> for an argument that equals the passed value.
 * 
 * @param <T>
 *        The type of the element to work on.
 * @see java.util.function.Predicate#isEqual(Object)
 */
public final class PredicateIsEqual <T> implements IPredicate <T>, Serializable
{
  private final Object m_aValue;

  public PredicateIsEqual (@Nullable final Object aValue)
  {
    m_aValue = aValue;
  }

  public boolean test (@Nullable final T aObject)
  {
    // A null stored value matches only a null argument. Otherwise the stored value's equals
    // decides, so its class defines what counts as a match.
    return (m_aValue == null) ? (aObject == null) : m_aValue.equals (aObject);
  }
}
