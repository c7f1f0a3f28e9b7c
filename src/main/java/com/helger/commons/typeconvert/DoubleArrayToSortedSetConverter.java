/*
 * Converts a double array into a sorted set through PrimitiveCollectionHelper, and is reached only
 * via the shared stateless INSTANCE.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;

public final class DoubleArrayToSortedSetConverter implements ITypeConverter, Serializable
{
  public static final DoubleArrayToSortedSetConverter INSTANCE = new DoubleArrayToSortedSetConverter ();

  private DoubleArrayToSortedSetConverter ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // A source that is not a double array fails this cast with a ClassCastException.
    return PrimitiveCollectionHelper.newPrimitiveSortedSet ((double []) aSource);
  }
}
