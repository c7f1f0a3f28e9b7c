package com.helger.commons.typeconvert;

import java.io.Serializable;

/**
 * Type converter for {@link Float} sources, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class FloatToValue implements ITypeConverter, Serializable
{
  public static final FloatToValue INSTANCE = new FloatToValue ();

  private FloatToValue ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // Casting rejects non-Float sources with ClassCastException; null is still forwarded to the
    // delegate.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$14 ((Float) aSource);
  }
}
