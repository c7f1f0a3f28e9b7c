/*
 * Converts a boolean array into an ordered set by handing it to PrimitiveCollectionHelper, and is
 * used only through the shared stateless INSTANCE.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;

public final class BooleanArrayToOrderedSetConverter implements ITypeConverter, Serializable
{
  public static final BooleanArrayToOrderedSetConverter INSTANCE = new BooleanArrayToOrderedSetConverter ();

  private BooleanArrayToOrderedSetConverter ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // A source that is not a boolean array fails this cast with a ClassCastException.
    return PrimitiveCollectionHelper.newPrimitiveOrderedSet ((boolean []) aSource);
  }
}
