/*
 * Forwards any source object uncast to a static MutableTypeConverterRegistrar method and returns
 * its result, exposed as one shared IFunction.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

/**
 * Function for any source object, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class ObjectPassThrough implements IFunction, Serializable
{
  public static final ObjectPassThrough INSTANCE = new ObjectPassThrough ();

  private ObjectPassThrough ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // Without a cast, this apply never throws ClassCastException itself.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$2 (aSource);
  }
}
