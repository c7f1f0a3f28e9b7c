/*
 * Stateless, serializable ITypeConverter that casts its argument to Boolean and returns what
 * BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$5 yields for it. The andThen,
 * andThen_2, compose and compose_2 methods forward to IFunction$_CC helpers with this instance as
 * receiver.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class BooleanTypeConverter5 implements ITypeConverter, Serializable
{
  /**
   * Single shared instance; the private constructor keeps outside code from creating others.
   */
  public static final BooleanTypeConverter5 INSTANCE = new BooleanTypeConverter5 ();

  private BooleanTypeConverter5 ()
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
  public final Object apply (final Object x)
  {
    // Non-Boolean input fails here with ClassCastException; null survives the cast and is handed
    // on unchanged.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$5 ((Boolean) x);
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
