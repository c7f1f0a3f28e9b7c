/*
 * Converts a primitive float array into a primitive list. apply casts the source and returns
 * PrimitiveCollectionHelper.newPrimitiveList, and the andThen and compose variants delegate
 * chaining to IFunction$_CC with this converter passed along.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link ITypeConverter} to convert a primitive float array to a primitive list
 */
public final class FloatArrayToPrimitiveListFunction implements ITypeConverter, Serializable
{
  /**
   * The sole instance; with no fields, it can be reused for every conversion.
   */
  public static final FloatArrayToPrimitiveListFunction INSTANCE = new FloatArrayToPrimitiveListFunction ();

  private FloatArrayToPrimitiveListFunction ()
  {}

  /**
   * aFunction is declared non-null for all four chaining methods.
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
   * A float array is required; a double array or a boxed Float array fails the cast with
   * ClassCastException.
   */
  @Override
  public final Object apply (final Object aSrc)
  {
    return PrimitiveCollectionHelper.newPrimitiveList ((float []) aSrc);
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
