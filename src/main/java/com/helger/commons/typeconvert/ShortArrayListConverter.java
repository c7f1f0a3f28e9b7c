/*
 * Wraps a short array into a list through PrimitiveCollectionHelper.newPrimitiveList, returned
 * typed as Object; the converter holds no state, so the single INSTANCE can be shared.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;

/**
 * Short array to list converter.
 */
public final class ShortArrayListConverter implements ITypeConverter <short [], Object>, Serializable
{
  public static final ShortArrayListConverter INSTANCE = new ShortArrayListConverter ();

  private ShortArrayListConverter ()
  {}

  @Override
  public Object apply (final short [] aArray)
  {
    return PrimitiveCollectionHelper.newPrimitiveList (aArray);
  }
}
