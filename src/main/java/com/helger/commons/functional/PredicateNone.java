package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Predicate;

import javax.annotation.Nullable;

/**
 * Implementation of the {@link Predicate} interface that will return a false
 * for all inputs.
 * 
 * @param <T>
 *        The type of the element to work on.
 */
public final class PredicateNone <T> implements IPredicate <T>, Serializable
{
  /** A global static instance */
  public static final PredicateNone <?> INSTANCE = new PredicateNone <> ();

  /**
   * Private so INSTANCE is the only instance.
   */
  private PredicateNone ()
  {}

  public boolean test (@Nullable final T aObject)
  {
    // False for every argument, null included, without looking at it.
    return false;
  }
}
