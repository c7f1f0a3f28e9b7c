/*
 * Turns an int array into a primitive sorted set through PrimitiveCollectionHelper, as one shared
 * converter that holds no state.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;

/**
 * Turn a primitive <code>int[]</code> to a sorted set
 */
public final class IntArrayToPrimitiveSortedSet implements Serializable, ITypeConverter <int [], Object>
{
  public static final IntArrayToPrimitiveSortedSet INSTANCE = new IntArrayToPrimitiveSortedSet ();

  private IntArrayToPrimitiveSortedSet ()
  {}

  @Override
  public Object apply (final int [] aArray)
  {
    // The declared type is Object, so callers cast to the helper's sorted-set type before using
    // it.
    return PrimitiveCollectionHelper.newPrimitiveSortedSet (aArray);
  }
}
