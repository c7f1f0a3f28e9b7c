/*
 * Casts a BigDecimal source and hands it to a static MutableTypeConverterRegistrar method, exposed
 * as one shared ITypeConverter.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Type converter for {@link BigDecimal} sources, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class BigDecimalToValue implements ITypeConverter, Serializable
{
  public static final BigDecimalToValue INSTANCE = new BigDecimalToValue ();

  private BigDecimalToValue ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // Any other source type throws ClassCastException here; null passes the cast and reaches the
    // delegate.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$2 ((BigDecimal) aSource);
  }
}
