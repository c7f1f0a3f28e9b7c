/*
 * Adapts a static Charset conversion in CharsetTypeConverterRegistrar into a stateless,
 * serializable ITypeConverter: apply casts and forwards, while andThen, andThen_2, compose and
 * compose_2 forward to IFunction$_CC helpers with this as the first argument.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * A type converter for {@link Charset}, delegating to
 * {@link CharsetTypeConverterRegistrar}
 */
public final class CharsetTypeConverter implements ITypeConverter, Serializable
{
  /**
   * This is the only instance reachable from outside, because the constructor is private.
   */
  public static final CharsetTypeConverter INSTANCE = new CharsetTypeConverter ();

  private CharsetTypeConverter ()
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
    // A non-null input other than a Charset throws ClassCastException here, before the registrar
    // runs, while null passes the cast unchanged.
    return CharsetTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$1 ((Charset) aValue);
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
