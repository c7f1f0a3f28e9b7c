/*
 * Turns a char array into a sorted set through PrimitiveCollectionHelper.newPrimitiveSortedSet,
 * returned typed as Object; the converter keeps no state, so the private constructor leaves
 * INSTANCE as the shared converter.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;

/**
 * Char array to sorted set converter.
 */
public final class CharArraySortedSetConverter implements ITypeConverter <char [], Object>, Serializable
{
  public static final CharArraySortedSetConverter INSTANCE = new CharArraySortedSetConverter ();

  private CharArraySortedSetConverter ()
  {}

  @Override
  public Object apply (final char [] aArray)
  {
    return PrimitiveCollectionHelper.newPrimitiveSortedSet (aArray);
  }
}
