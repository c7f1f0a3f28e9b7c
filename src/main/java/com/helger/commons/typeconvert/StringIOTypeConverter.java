/*
 * Converts a String by casting the source and returning what
 * IOTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$14 yields. That method, not this
 * class, decides the target value. Being stateless, the converter is used through one shared
 * INSTANCE. Its andThen and compose methods forward this object and the supplied function to
 * IFunction$_CC and return the result.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Type converter for a {@link String} source, delegating to the conversion
 * registered in {@link IOTypeConverterRegistrar}.
 */
public final class StringIOTypeConverter implements ITypeConverter, Serializable
{
  /**
   * Sole instance, because the constructor below is private.
   */
  public static final StringIOTypeConverter INSTANCE = new StringIOTypeConverter ();

  private StringIOTypeConverter ()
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
   * A non-String source throws ClassCastException; a null source is passed to the registrar method
   * as null.
   */
  @Override
  public final Object apply (final Object aSource)
  {
    return IOTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$14 ((String) aSource);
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
