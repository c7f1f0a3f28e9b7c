/*
 * Converts a double array into a set through PrimitiveCollectionHelper, offered as a single shared
 * stateless instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;

public final class DoubleArrayToSetConverter implements ITypeConverter, Serializable
{
  public static final DoubleArrayToSetConverter INSTANCE = new DoubleArrayToSetConverter ();

  private DoubleArrayToSetConverter ()
  {}

  @Override
  public final Object apply (final Object aSource)
  {
    // The cast accepts only a double array, and any other source type throws a ClassCastException.
    return PrimitiveCollectionHelper.newPrimitiveSet ((double []) aSource);
  }
}
