/*
 * Exposes a static MutableTypeConverterRegistrar method as one shared IFunction that accepts
 * MutableInt sources.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableInt;

import java.io.Serializable;

/**
 * Function for {@link MutableInt} sources, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class MutableIntToValue implements IFunction, Serializable
{
  public static final MutableIntToValue INSTANCE = new MutableIntToValue ();

  /**
   * The private constructor leaves INSTANCE as the only object this class's code creates.
   */
  private MutableIntToValue ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$15 ((MutableInt) aSource);
  }
}
