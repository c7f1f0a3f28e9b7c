/*
 * Turns a short array into a Set of boxed Shorts by delegating to
 * PrimitiveCollectionHelper.newPrimitiveOrderedSet.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * short[] to primitive ordered set converter
 */
public final class ShortArrayToPrimitiveOrderedSet implements ITypeConverter <short [], Set <Short>>, Serializable
{
  /**
   * Holds no state, so this single shared instance serves everyone.
   */
  public static final ShortArrayToPrimitiveOrderedSet INSTANCE = new ShortArrayToPrimitiveOrderedSet ();

  private ShortArrayToPrimitiveOrderedSet ()
  {}

  @Nonnull
  public final Set <Short> apply (@Nonnull final short [] x)
  {
    return PrimitiveCollectionHelper.newPrimitiveOrderedSet (x);
  }
}
