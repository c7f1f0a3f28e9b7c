package com.helger.commons.functional;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * Implementation of the {@link IFunction} interface that simply returns the
 * same value as the parameter.
 * 
 * @param <T>
 *        The type of the element to work on.
 * @see java.util.function.Function#identity()
 */
public final class FunctionIdentity <T> implements IFunction <T, T>, Serializable
{
  /** A global static instance */
  public static final FunctionIdentity <?> INSTANCE = new FunctionIdentity <> ();

  /**
   * Private so INSTANCE is the only instance. Having no state, the single wildcard instance serves
   * every element type.
   */
  private FunctionIdentity ()
  {}

  /**
   * @return Always the passed object.
   */
  public T apply (@Nullable final T aObject)
  {
    // A null input gives back null.
    return aObject;
  }
}
