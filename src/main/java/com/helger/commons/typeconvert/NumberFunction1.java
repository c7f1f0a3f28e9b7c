/*
 * Packages a BaseTypeConverterRegistrar helper that takes a Number as a serializable IFunction
 * singleton. apply narrows the argument to Number and returns whatever the helper yields, and the
 * four composition methods delegate to IFunction$_CC defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class NumberFunction1 implements IFunction,
                                     Serializable
{
  public static final NumberFunction1 INSTANCE = new NumberFunction1 ();

  private NumberFunction1 ()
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
    // Any Number subclass, such as Integer or BigDecimal, passes this cast, while a String fails
    // it with ClassCastException.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$1 ((Number) o);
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
