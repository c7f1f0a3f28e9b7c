/*
 * Adapts a static String conversion in CharsetTypeConverterRegistrar into a stateless,
 * serializable ITypeConverter: apply casts its input and forwards it, and the composition methods
 * forward to IFunction$_CC helpers with this as the first argument.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Type converter from "String", delegating to
 * {@link CharsetTypeConverterRegistrar}
 */
public final class StringToCharsetTypeConverter implements ITypeConverter, Serializable
{
  /**
   * Callers outside the class can reach the converter only through this field, because the
   * constructor is private.
   */
  public static final StringToCharsetTypeConverter INSTANCE = new StringToCharsetTypeConverter ();

  private StringToCharsetTypeConverter ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$andThen_2 (this, aFunction);
  }

  @Override
  @Nonnull
  public Function andThen (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$andThen (this, aFunction);
  }

  @Override
  public final Object apply (final Object aValue)
  {
    // A non-null input that is not a String, for example a Charset, throws ClassCastException here
    // before the registrar runs, while null passes the cast unchanged.
    return CharsetTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$2 ((String) aValue);
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$compose_2 (this, aFunction);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$compose (this, aFunction);
  }
}
