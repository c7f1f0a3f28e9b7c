/*
 * Adapts a static char[] conversion in CollectionTypeConverterRegistrar into a stateless,
 * serializable ITypeConverter: apply casts its input and forwards it, and the four composition
 * methods forward to IFunction$_CC helpers with this as the first argument.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Type converter from "char[]", delegating to
 * {@link CollectionTypeConverterRegistrar}
 */
public final class CharArrayTypeConverter implements ITypeConverter, Serializable
{
  /**
   * Callers outside the class can reach the converter only through this field, because the
   * constructor is private.
   */
  public static final CharArrayTypeConverter INSTANCE = new CharArrayTypeConverter ();

  private CharArrayTypeConverter ()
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
    // A non-null input that is not a char[] throws ClassCastException here, before the registrar
    // runs, while null passes the cast unchanged.
    return CollectionTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$1 ((char []) aValue);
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
