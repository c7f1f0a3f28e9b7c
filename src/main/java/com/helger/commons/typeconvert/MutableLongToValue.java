/*
 * Exposes a static MutableTypeConverterRegistrar method as one shared IFunction that accepts
 * MutableLong sources.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableLong;

import java.io.Serializable;

/**
 * Function for {@link MutableLong} sources, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class MutableLongToValue implements IFunction, Serializable
{
  public static final MutableLongToValue INSTANCE = new MutableLongToValue ();

  private MutableLongToValue ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // Sources of any other type fail the cast with ClassCastException; null is forwarded to the
    // delegate.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$17 ((MutableLong) aSource);
  }
}
