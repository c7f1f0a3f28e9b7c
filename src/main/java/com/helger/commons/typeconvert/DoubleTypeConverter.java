/*
 * Packages the Double-source conversion as a stateless, serializable singleton. apply casts the
 * input to Double and forwards it to
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$12. The andThen and compose
 * variants delegate to IFunction$_CC with this instance as the receiver.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class DoubleTypeConverter implements ITypeConverter, Serializable
{
  /**
   * This is the shared instance, and the private constructor keeps callers from creating others.
   */
  public static final DoubleTypeConverter INSTANCE = new DoubleTypeConverter ();

  private DoubleTypeConverter ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull final Function function)
  {
    return IFunction$_CC.$default$andThen_2 (this, function);
  }

  @Override
  @Nonnull
  public Function andThen (@Nonnull final Function function)
  {
    return IFunction$_CC.$default$andThen (this, function);
  }

  @Override
  public final Object apply (final Object aSource)
  {
    // Inputs of any other type throw ClassCastException at this cast, and a null input reaches the
    // helper as null.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$12 ((Double) aSource);
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull final Function function)
  {
    return IFunction$_CC.$default$compose_2 (this, function);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull final Function function)
  {
    return IFunction$_CC.$default$compose (this, function);
  }
}
