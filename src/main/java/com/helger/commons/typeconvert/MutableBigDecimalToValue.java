/*
 * Wraps one static MutableTypeConverterRegistrar method as an ITypeConverter for MutableBigDecimal
 * sources; the result is whatever that method returns.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.mutable.MutableBigDecimal;

import java.io.Serializable;

/**
 * Type converter for {@link MutableBigDecimal} sources, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class MutableBigDecimalToValue implements ITypeConverter, Serializable
{
  public static final MutableBigDecimalToValue INSTANCE = new MutableBigDecimalToValue ();

  /**
   * Private, so INSTANCE is the only instance this class's code creates.
   */
  private MutableBigDecimalToValue ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$1 ((MutableBigDecimal) aSource);
  }
}
