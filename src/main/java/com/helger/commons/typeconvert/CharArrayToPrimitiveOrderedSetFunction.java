/*
 * Converts a primitive char array into a primitive ordered set by casting the source and calling
 * PrimitiveCollectionHelper.newPrimitiveOrderedSet. andThen, compose and their _2 forms delegate
 * to IFunction$_CC, with this converter as one side of the chain.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link ITypeConverter} to convert a primitive char array to a primitive ordered set
 */
public final class CharArrayToPrimitiveOrderedSetFunction implements ITypeConverter, Serializable
{
  /**
   * A shared singleton; the private constructor below stops other classes from calling new.
   */
  public static final CharArrayToPrimitiveOrderedSetFunction INSTANCE = new CharArrayToPrimitiveOrderedSetFunction ();

  private CharArrayToPrimitiveOrderedSetFunction ()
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
   * A source that is not a char array throws ClassCastException at the cast.
   */
  @Override
  public final Object apply (final Object aSrc)
  {
    return PrimitiveCollectionHelper.newPrimitiveOrderedSet ((char []) aSrc);
  }

  /**
   * compose_2 yields an IFunction, while compose yields a plain Function; both need a non-null
   * aFunction.
   */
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
