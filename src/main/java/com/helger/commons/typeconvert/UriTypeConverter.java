/*
 * Converts a URI by casting the source and returning the result of
 * IOTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$5, which holds the whole
 * conversion. No fields exist, so the single INSTANCE can be shared. The andThen and compose
 * methods pass this converter and the given function to the matching IFunction$_CC method.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.net.URI;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Type converter for a {@link URI} source, delegating to the conversion
 * registered in {@link IOTypeConverterRegistrar}.
 */
public final class UriTypeConverter implements ITypeConverter, Serializable
{
  /**
   * The one instance; no other can be built because the constructor is private.
   */
  public static final UriTypeConverter INSTANCE = new UriTypeConverter ();

  private UriTypeConverter ()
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

  /**
   * Throws ClassCastException for a source that is not a URI; null passes the cast and reaches the
   * registrar method unchanged.
   */
  @Override
  public final Object apply (final Object aSource)
  {
    return IOTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$5 ((URI) aSource);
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
