/*
 * Exposes a static MutableTypeConverterRegistrar method as a single shared IFunction taking
 * MutableBigInteger sources.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableBigInteger;

import java.io.Serializable;

/**
 * Function for {@link MutableBigInteger} sources, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class MutableBigIntegerToValue implements IFunction, Serializable
{
  public static final MutableBigIntegerToValue INSTANCE = new MutableBigIntegerToValue ();

  private MutableBigIntegerToValue ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // The cast rejects sources of other types with ClassCastException before the delegate runs;
    // null reaches the delegate.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$3 ((MutableBigInteger) aSource);
  }
}
