/*
 * Forwards any Object unchanged in type to
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$18 and returns the helper's
 * result. It runs as one stateless, serializable IFunction whose andThen and compose overloads go
 * through IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class ObjectMappingFunction implements IFunction, Serializable
{
  /**
   * This is the single shared instance, and the private constructor stops other classes from
   * creating more.
   */
  public static final ObjectMappingFunction INSTANCE = new ObjectMappingFunction ();

  private ObjectMappingFunction ()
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
    // There is no cast here, unlike the typed converters, so the argument of any type goes
    // straight to the helper.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$18 (o);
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
