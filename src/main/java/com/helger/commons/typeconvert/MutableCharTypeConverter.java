/*
 * Holds the MutableChar conversion as a stateless singleton. apply narrows its Object argument to
 * MutableChar and returns the result of
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$9 unchanged. Each
 * composition method forwards to the matching IFunction$_CC helper.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;
import com.helger.commons.mutable.MutableChar;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class MutableCharTypeConverter implements ITypeConverter, Serializable
{
  /**
   * The class has no fields, so this one instance can be shared across callers and threads.
   */
  public static final MutableCharTypeConverter INSTANCE = new MutableCharTypeConverter ();

  private MutableCharTypeConverter ()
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
    // A value of another type fails here with ClassCastException, while null is cast without
    // error.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$9 ((MutableChar) aValue);
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull final Function function)
  {
    // compose_2 and compose differ only in return type, IFunction versus Function.
    return IFunction$_CC.$default$compose_2 (this, function);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull final Function function)
  {
    return IFunction$_CC.$default$compose (this, function);
  }
}
