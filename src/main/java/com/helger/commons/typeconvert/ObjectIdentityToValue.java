/*
 * Forwards any source object, uncast, to a static MutableTypeConverterRegistrar method, packaged
 * as one shared IFunction.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

/**
 * Function for any source object, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class ObjectIdentityToValue implements IFunction, Serializable
{
  public static final ObjectIdentityToValue INSTANCE = new ObjectIdentityToValue ();

  private ObjectIdentityToValue ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // There is no cast here, so any type, including null, reaches the delegate, which decides the
    // result.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$20 (aSource);
  }
}
