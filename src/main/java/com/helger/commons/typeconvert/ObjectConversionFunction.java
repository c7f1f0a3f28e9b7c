/*
 * Passes any Object, without a cast, to
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$14 and returns its result.
 * It is packaged as one shared, serializable IFunction whose composition methods delegate to
 * IFunction$_CC together with this instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class ObjectConversionFunction implements IFunction, Serializable
{
  /**
   * The class holds no state, so callers share this single instance.
   */
  public static final ObjectConversionFunction INSTANCE = new ObjectConversionFunction ();

  private ObjectConversionFunction ()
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
  public final Object apply (final Object o)
  {
    // No cast is applied, so this method does not check the argument's type before calling the
    // helper.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$14 (o);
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
