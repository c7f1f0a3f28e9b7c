/*
 * Provides the ITypeConverter for Short sources as a stateless, serializable singleton. apply
 * casts the input to Short and forwards it to
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$20. The composition methods
 * delegate to IFunction$_CC with this instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class ShortTypeConverter implements ITypeConverter, Serializable
{
  /**
   * This is the shared instance, and the private constructor blocks further instances.
   */
  public static final ShortTypeConverter INSTANCE = new ShortTypeConverter ();

  private ShortTypeConverter ()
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
    // An Integer or any other non-Short value throws ClassCastException here, because unboxed
    // numbers are not widened across wrapper types.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$20 ((Short) aSource);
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
