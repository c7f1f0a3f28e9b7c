/*
 * Wraps a BaseTypeConverterRegistrar helper that takes any Object in a stateless, serializable
 * IFunction singleton. Composition methods forward to IFunction$_CC defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class ObjectFunction12 implements IFunction,
                                       Serializable
{
  public static final ObjectFunction12 INSTANCE = new ObjectFunction12 ();

  /**
   * Private, so INSTANCE is the one instance callers share.
   */
  private ObjectFunction12 ()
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
    // Unlike the typed siblings, apply performs no cast, so no ClassCastException can arise here.
    // Any argument, including null, goes straight to the helper, which alone decides how it is
    // handled.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$12 (o);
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
