/*
 * Wraps another Number-accepting helper of BaseTypeConverterRegistrar in a stateless IFunction
 * singleton that can be serialized. apply casts and delegates, and composition forwards to
 * IFunction$_CC defaults without adding behaviour of its own.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class NumberFunction13 implements IFunction,
                                      Serializable
{
  public static final NumberFunction13 INSTANCE = new NumberFunction13 ();

  /**
   * Private, so INSTANCE remains the single shared object handed to callers.
   */
  private NumberFunction13 ()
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
    // Long, Double and other Number subclasses all pass this cast; any non-Number argument throws
    // ClassCastException.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$13 ((Number) o);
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
