/*
 * Exposes the MutableInt conversion as a shared, serializable ITypeConverter. apply narrows the
 * argument and returns whatever
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$15 gives. andThen and
 * compose, in both return types, are delegated to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;
import com.helger.commons.mutable.MutableInt;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class MutableIntTypeConverter implements ITypeConverter, Serializable
{
  /**
   * The converter keeps no state, so this single instance is reused by every caller.
   */
  public static final MutableIntTypeConverter INSTANCE = new MutableIntTypeConverter ();

  private MutableIntTypeConverter ()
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
    // Per the Function contract, the returned function runs this converter first and feeds its
    // result to the given function.
    return IFunction$_CC.$default$andThen (this, function);
  }

  @Override
  public final Object apply (final Object aValue)
  {
    // A non-MutableInt argument throws ClassCastException here.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$15 ((MutableInt) aValue);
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
