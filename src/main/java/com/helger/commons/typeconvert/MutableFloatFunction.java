/*
 * Wraps a MutableFloat step as a plain IFunction rather than an ITypeConverter, so it is typed
 * differently from MutableFloatTypeConverter although both take MutableFloat input. apply forwards
 * to MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$13. Composition goes
 * through IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;
import com.helger.commons.mutable.MutableFloat;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class MutableFloatFunction implements IFunction, Serializable
{
  /**
   * This is a single shared instance of a class with no fields.
   */
  public static final MutableFloatFunction INSTANCE = new MutableFloatFunction ();

  private MutableFloatFunction ()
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
    // This calls the eab2ee93$13 helper, not the 466fc76d$13 one used by
    // MutableFloatTypeConverter. A non-MutableFloat argument throws ClassCastException.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$13 ((MutableFloat) aValue);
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
