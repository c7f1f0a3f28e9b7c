/*
 * Converts a double array into a primitive list through PrimitiveCollectionHelper, with one shared
 * converter that holds no state.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;

/**
 * Turn a primitive <code>double[]</code> into a list
 */
public final class DoubleArrayToPrimitiveList implements Serializable, ITypeConverter <double [], Object>
{
  public static final DoubleArrayToPrimitiveList INSTANCE = new DoubleArrayToPrimitiveList ();

  private DoubleArrayToPrimitiveList ()
  {}

  @Override
  public Object apply (final double [] aArray)
  {
    // The declared return is Object, so the concrete list type from the helper is only usable
    // after a cast.
    return PrimitiveCollectionHelper.newPrimitiveList (aArray);
  }
}
