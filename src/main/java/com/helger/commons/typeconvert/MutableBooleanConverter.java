/*
 * Maps a MutableBoolean to the value returned by
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$5, after casting the source
 * in apply. It implements IFunction itself rather than ITypeConverter. It holds no state, so the
 * single INSTANCE is reused everywhere. The andThen and compose methods pass this object and the
 * given function to the matching IFunction$_CC method.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;
import com.helger.commons.mutable.MutableBoolean;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * An {@link IFunction} for a {@link MutableBoolean} source, delegating to the
 * conversion registered in {@link MutableTypeConverterRegistrar}.
 *
 */
public final class MutableBooleanConverter implements IFunction, Serializable
{
  /**
   * Sole instance, guaranteed by the private constructor below.
   */
  public static final MutableBooleanConverter INSTANCE = new MutableBooleanConverter ();

  private MutableBooleanConverter ()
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
   * A source of any other type fails the cast with ClassCastException; a null source is handed to
   * the registrar method as null.
   */
  @Override
  public final Object apply (final Object aSource)
  {
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$5 ((MutableBoolean) aSource);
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
