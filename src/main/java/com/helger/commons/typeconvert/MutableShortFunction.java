/*
 * Wraps a MutableShort step as an IFunction singleton rather than an ITypeConverter. apply casts
 * the argument and hands it to
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$19. The chaining methods
 * forward this instance and the given function to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;
import com.helger.commons.mutable.MutableShort;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class MutableShortFunction implements IFunction, Serializable
{
  /**
   * This is the only instance the shown code creates, and the private constructor prevents others.
   */
  public static final MutableShortFunction INSTANCE = new MutableShortFunction ();

  private MutableShortFunction ()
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
  public final Object apply (final Object aValue)
  {
    // Any argument that is not a MutableShort causes a ClassCastException here, while null passes
    // through.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$19 ((MutableShort) aValue);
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
    // Per the Function contract, the given function runs first and its result is passed into this
    // one.
    return IFunction$_CC.$default$compose (this, function);
  }
}
