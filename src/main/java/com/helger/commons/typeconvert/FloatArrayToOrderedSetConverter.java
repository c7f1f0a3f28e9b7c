/*
 * Converts a float array into an ordered set through PrimitiveCollectionHelper, exposed as one
 * shared stateless instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;

public final class FloatArrayToOrderedSetConverter implements ITypeConverter, Serializable
{
  public static final FloatArrayToOrderedSetConverter INSTANCE = new FloatArrayToOrderedSetConverter ();

  private FloatArrayToOrderedSetConverter ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // Only a float array passes this cast, and any other source type throws a ClassCastException.
    return PrimitiveCollectionHelper.newPrimitiveOrderedSet ((float []) aSource);
  }
}
