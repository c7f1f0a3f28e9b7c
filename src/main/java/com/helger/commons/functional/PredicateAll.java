package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Predicate;

import javax.annotation.Nullable;

/**
 * Implementation of the {@link Predicate} interface that will return a true for
 * all inputs.
 * 
 * @param <T>
 *        The type of the element to work on.
 */
public final class PredicateAll <T> implements IPredicate <T>, Serializable
{
  /** A global static instance */
  public static final PredicateAll <?> INSTANCE = new PredicateAll <> ();

  /**
   * Private so INSTANCE is the only instance.
   */
  private PredicateAll ()
  {}

  public boolean test (@Nullable final T aObject)
  {
    // True for every argument, null included, without looking at it.
    return true;
  }
}
