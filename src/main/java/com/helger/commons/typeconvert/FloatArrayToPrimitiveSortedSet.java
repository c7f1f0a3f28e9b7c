/*
 * Turns a float array into a primitive sorted set through
 * PrimitiveCollectionHelper.newPrimitiveSortedSet. It is the sorted counterpart of
 * FloatArrayToPrimitiveSet.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;

/**
 * Turn a primitive <code>float[]</code> to a sorted set
 */
public final class FloatArrayToPrimitiveSortedSet implements
                                              Serializable,
                                              ITypeConverter <float [], Object>
{
  /**
   * This is the only instance, because the constructor is private.
   */
  public static final FloatArrayToPrimitiveSortedSet INSTANCE = new FloatArrayToPrimitiveSortedSet ();

  private FloatArrayToPrimitiveSortedSet ()
  {}

  @Override
  public Object apply (final float [] aArray)
  {
    // The result is typed Object, so callers cast it to reach the sorted-set API.
    return PrimitiveCollectionHelper.newPrimitiveSortedSet (aArray);
  }
}
