package com.helger.commons.typeconvert;

import java.io.Serializable;

/**
 * Type converter for {@link Integer} sources, delegating to
 * {@link MutableTypeConverterRegistrar}.
 */
public final class IntegerToValue implements ITypeConverter, Serializable
{
  public static final IntegerToValue INSTANCE = new IntegerToValue ();

  private IntegerToValue ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // Non-Integer sources throw ClassCastException at this cast; a null source is forwarded as is.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$16 ((Integer) aSource);
  }
}
