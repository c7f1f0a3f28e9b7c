/*
 * Builds a set from a byte array. apply casts the source and returns whatever
 * PrimitiveCollectionHelper.newPrimitiveSet makes of it. The class holds no fields, so the one
 * INSTANCE can be shared by every caller. The andThen and compose methods only hand this object
 * and the given function to the matching IFunction$_CC method.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * An {@link ITypeConverter} to convert a byte array into the corresponding
 * primitive set using the {@link PrimitiveCollectionHelper} methods.
 *
 */
public final class ByteArrayToPrimitiveSetConverter implements ITypeConverter, Serializable
{
  /**
   * The only instance, because the constructor below is private; callers reach the converter
   * through this field.
   */
  public static final ByteArrayToPrimitiveSetConverter INSTANCE = new ByteArrayToPrimitiveSetConverter ();

  private ByteArrayToPrimitiveSetConverter ()
  {}

  /**
   * Passes this converter and aFunction to IFunction$_CC.$default$andThen_2 and returns the result
   * typed as IFunction, whereas andThen below returns a plain Function.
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
   * A source that is not a byte array fails the cast with ClassCastException before the helper is
   * reached; a null source passes the cast and goes on to the helper as null.
   */
  @Override
  public final Object apply (final Object aSource)
  {
    return PrimitiveCollectionHelper.newPrimitiveSet ((byte []) aSource);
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
