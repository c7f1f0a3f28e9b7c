/*
 * Turns a long array into a primitive ordered set through
 * PrimitiveCollectionHelper.newPrimitiveOrderedSet. It sits alongside the set and sorted-set
 * converters for other primitive arrays.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;

/**
 * Convert a primitive <code>long[]</code> into an ordered set
 */
public final class LongArrayToPrimitiveOrderedSet implements
                                                  Serializable,
                                                  ITypeConverter <long [], Object>
{
  public static final LongArrayToPrimitiveOrderedSet INSTANCE = new LongArrayToPrimitiveOrderedSet ();

  private LongArrayToPrimitiveOrderedSet ()
  {}

  @Override
  public Object apply (final long [] aArray)
  {
    // The result is typed Object, so callers must cast it to the helper's ordered-set type.
    return PrimitiveCollectionHelper.newPrimitiveOrderedSet (aArray);
  }
}
