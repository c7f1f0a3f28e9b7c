package com.helger.commons.typeconvert;

import java.io.Serializable;

/**
 * Type converter for {@link Long} sources, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class LongToValue implements ITypeConverter, Serializable
{
  public static final LongToValue INSTANCE = new LongToValue ();

  private LongToValue ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // Casting rejects non-Long sources with ClassCastException; null still reaches the delegate.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$18 ((Long) aSource);
  }
}
