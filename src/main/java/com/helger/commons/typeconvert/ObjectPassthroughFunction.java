/*
 * Hands its Object argument, uncast, to
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$10 and returns what that
 * helper produces. It is exposed as one stateless, serializable IFunction whose chaining overloads
 * delegate to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class ObjectPassthroughFunction implements IFunction, Serializable
{
  /**
   * This is the one shared instance, and outside code cannot construct another because the
   * constructor is private.
   */
  public static final ObjectPassthroughFunction INSTANCE = new ObjectPassthroughFunction ();

  private ObjectPassthroughFunction ()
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
    // The argument reaches the helper without a type check, null included.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$10 (o);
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
