/*
 * Converts a primitive int array into a primitive set by casting the source and calling
 * PrimitiveCollectionHelper.newPrimitiveSet. The andThen and compose overrides and their _2 forms
 * pass this converter and aFunction to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link ITypeConverter} to convert a primitive int array to a primitive set
 */
public final class IntArrayToPrimitiveSetFunction implements ITypeConverter, Serializable
{
  /**
   * The single instance; the class keeps no state between calls.
   */
  public static final IntArrayToPrimitiveSetFunction INSTANCE = new IntArrayToPrimitiveSetFunction ();

  private IntArrayToPrimitiveSetFunction ()
  {}

  /**
   * aFunction must be non-null, here as in every chaining method.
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
   * A source other than an int array stops at the cast with ClassCastException.
   */
  @Override
  public final Object apply (final Object aSrc)
  {
    return PrimitiveCollectionHelper.newPrimitiveSet ((int []) aSrc);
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
