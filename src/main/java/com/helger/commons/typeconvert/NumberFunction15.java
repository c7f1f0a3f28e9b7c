/*
 * Turns a Number-accepting BaseTypeConverterRegistrar helper into a shared IFunction object with
 * no state. apply casts to Number and returns the helper's result, and the composition methods
 * reuse IFunction$_CC defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class NumberFunction15 implements IFunction,
                                      Serializable
{
  public static final NumberFunction15 INSTANCE = new NumberFunction15 ();

  private NumberFunction15 ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull Function function)
  {
    return IFunction$_CC.$default$andThen_2 (this, function);
  }

  @Override
  @Nonnull
  public Function andThen (@Nonnull Function function)
  {
    // Following Function.andThen, the returned function applies this converter first and feeds its
    // result to the given function.
    return IFunction$_CC.$default$andThen (this, function);
  }

  @Override
  public final Object apply (Object o)
  {
    // A null argument passes the cast unchanged to the helper, while a Boolean throws
    // ClassCastException here.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$15 ((Number) o);
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull Function function)
  {
    return IFunction$_CC.$default$compose_2 (this, function);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull Function function)
  {
    return IFunction$_CC.$default$compose (this, function);
  }
}
