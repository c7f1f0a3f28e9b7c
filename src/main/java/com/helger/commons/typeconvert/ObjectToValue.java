/*
 * Hands any source object, uncast, to a static MutableTypeConverterRegistrar method and returns
 * what it yields, via one shared IFunction.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

/**
 * Function for any source object, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class ObjectToValue implements IFunction, Serializable
{
  public static final ObjectToValue INSTANCE = new ObjectToValue ();

  /**
   * Private, so code outside this class uses INSTANCE.
   */
  private ObjectToValue ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$16 (aSource);
  }
}
