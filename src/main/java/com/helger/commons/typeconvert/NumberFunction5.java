/*
 * Exposes a BaseTypeConverterRegistrar helper over Number as a serializable IFunction singleton.
 * The only work is in apply, which casts and delegates, and the composition methods forward to
 * IFunction$_CC defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class NumberFunction5 implements IFunction,
                                     Serializable
{
  public static final NumberFunction5 INSTANCE = new NumberFunction5 ();

  private NumberFunction5 ()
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
    return IFunction$_CC.$default$andThen (this, function);
  }

  @Override
  public final Object apply (Object o)
  {
    // Every Number subclass passes this cast unchanged; the helper's return value is passed back
    // without further processing.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$5 ((Number) o);
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull Function function)
  {
    // Following Function.compose, the given function runs first and its result becomes this
    // converter's input.
    return IFunction$_CC.$default$compose_2 (this, function);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull Function function)
  {
    return IFunction$_CC.$default$compose (this, function);
  }
}
