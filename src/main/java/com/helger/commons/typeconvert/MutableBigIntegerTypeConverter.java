/*
 * Turns a MutableBigInteger into whatever
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$3 returns, through one
 * shared serializable instance. Only apply holds logic. The andThen, andThen_2, compose and
 * compose_2 overloads pass this instance and the given function to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;
import com.helger.commons.mutable.MutableBigInteger;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class MutableBigIntegerTypeConverter implements ITypeConverter, Serializable
{
  public static final MutableBigIntegerTypeConverter INSTANCE = new MutableBigIntegerTypeConverter ();

  private MutableBigIntegerTypeConverter ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull final Function function)
  {
    // This overload returns IFunction, so the chained result keeps the library's own function
    // type, while andThen below returns a plain java.util.function.Function.
    return IFunction$_CC.$default$andThen_2 (this, function);
  }

  @Override
  @Nonnull
  public Function andThen (@Nonnull final Function function)
  {
    return IFunction$_CC.$default$andThen (this, function);
  }

  @Override
  public final Object apply (final Object aValue)
  {
    // The cast rejects non-MutableBigInteger values with ClassCastException.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$3 ((MutableBigInteger) aValue);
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
