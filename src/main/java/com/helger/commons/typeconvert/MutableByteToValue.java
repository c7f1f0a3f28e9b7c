/*
 * Makes a static MutableTypeConverterRegistrar method usable as a shared IFunction over
 * MutableByte sources.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableByte;

import java.io.Serializable;

/**
 * Function for {@link MutableByte} sources, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class MutableByteToValue implements IFunction, Serializable
{
  public static final MutableByteToValue INSTANCE = new MutableByteToValue ();

  private MutableByteToValue ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // A non-MutableByte source throws ClassCastException here; the delegate's return value is
    // passed back unchanged.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$7 ((MutableByte) aSource);
  }
}
