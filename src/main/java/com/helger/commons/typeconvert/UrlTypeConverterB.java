/*
 * Converts a URL by casting the source and returning what
 * IOTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$8 gives. UrlTypeConverterA casts
 * to the same type but calls a different registrar method, so picking the wrong one changes the
 * result. There is no state, so a single INSTANCE serves every caller, and its andThen and compose
 * methods forward to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.net.URL;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Type converter for a {@link URL} source, delegating to one of the
 * conversions registered in {@link IOTypeConverterRegistrar}.
 */
public final class UrlTypeConverterB implements ITypeConverter, Serializable
{
  /**
   * The sole instance, since the private constructor allows no others.
   */
  public static final UrlTypeConverterB INSTANCE = new UrlTypeConverterB ();

  private UrlTypeConverterB ()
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
   * A non-URL source fails the cast with ClassCastException; null is handed on unchanged.
   */
  @Override
  public final Object apply (final Object aSource)
  {
    return IOTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$8 ((URL) aSource);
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
