package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Predicate;

import javax.annotation.Nullable;

/**
 * Implementation of the {@link Predicate} interface that checks for an argument
 * that is <code>null</code>.
 */
public final class NullPredicate implements IPredicate, Serializable
{
  /** A global static instance */
  public static final NullPredicate INSTANCE = new NullPredicate ();

  /**
   * Private so INSTANCE is the only instance; the class holds no state, so one is enough.
   */
  private NullPredicate ()
  {}

  public boolean test (@Nullable final Object aObject)
  {
    return aObject == null;
  }
}
