/*
 * Adapts a BaseTypeConverterRegistrar helper that takes a Boolean into one shared, stateless
 * ITypeConverter object that can be stored and passed around. apply does the only work, and the
 * composition methods forward to IFunction$_CC defaults with this converter as the receiver.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class BooleanTypeConverter19 implements ITypeConverter,
                                      Serializable
{
  public static final BooleanTypeConverter19 INSTANCE = new BooleanTypeConverter19 ();

  /**
   * Kept private so that INSTANCE is the only instance other code obtains and shares.
   */
  private BooleanTypeConverter19 ()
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
    // The helper's result is returned as is, and an argument of any other type throws
    // ClassCastException at the cast.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$19 ((Boolean) o);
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
