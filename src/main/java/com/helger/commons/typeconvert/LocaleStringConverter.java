/*
 * Converts a String by casting the source and returning what
 * LocaleTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$1 gives for it, so that
 * method alone decides the result. No fields are kept, so the single INSTANCE is shared. The
 * andThen and compose variants pass this object and the supplied function to IFunction$_CC and
 * return its result.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Type converter for a {@link String} source, delegating to the conversion
 * registered in {@link LocaleTypeConverterRegistrar}.
 *
 */
public final class LocaleStringConverter implements ITypeConverter, Serializable
{
  /**
   * Only instance of this converter; the constructor is private.
   */
  public static final LocaleStringConverter INSTANCE = new LocaleStringConverter ();

  private LocaleStringConverter ()
  {}

  /**
   * Returns an IFunction built by IFunction$_CC.$default$andThen_2 from this converter and
   * aFunction; andThen below does the same through $default$andThen and returns a Function.
   */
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
   * A non-String source throws ClassCastException here; a null source is passed on uncast, as
   * null, to the registrar method.
   */
  @Override
  public final Object apply (final Object aSource)
  {
    return LocaleTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$1 ((String) aSource);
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
