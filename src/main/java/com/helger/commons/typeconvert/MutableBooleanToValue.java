/*
 * Routes MutableBoolean sources through a static MutableTypeConverterRegistrar method, offered as
 * one shared ITypeConverter instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.mutable.MutableBoolean;

import java.io.Serializable;

/**
 * Type converter for {@link MutableBoolean} sources, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class MutableBooleanToValue implements ITypeConverter, Serializable
{
  /**
   * Holds no fields, so callers share this instance rather than constructing one.
   */
  public static final MutableBooleanToValue INSTANCE = new MutableBooleanToValue ();

  private MutableBooleanToValue ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // The cast gives the delegate its typed parameter and throws ClassCastException for any other
    // source type.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$5 ((MutableBoolean) aSource);
  }
}
