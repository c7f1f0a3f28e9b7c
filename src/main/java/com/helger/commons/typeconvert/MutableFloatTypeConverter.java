/*
 * Serves as the ITypeConverter for MutableFloat sources, as one stateless singleton. apply casts
 * the value and forwards it to
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$13. The composition methods
 * delegate to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;
import com.helger.commons.mutable.MutableFloat;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class MutableFloatTypeConverter implements ITypeConverter, Serializable
{
  /**
   * The private constructor plus this constant mean that callers share one instance.
   */
  public static final MutableFloatTypeConverter INSTANCE = new MutableFloatTypeConverter ();

  private MutableFloatTypeConverter ()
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
    // This differs from MutableFloatFunction, which sends the same input type to the eab2ee93$13
    // helper. Passing anything but a MutableFloat or null throws ClassCastException.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$13 ((MutableFloat) aValue);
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
