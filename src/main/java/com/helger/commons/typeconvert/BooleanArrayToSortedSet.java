/*
 * Turns a boolean array into a SortedSet of boxed Booleans by delegating to
 * PrimitiveCollectionHelper.newPrimitiveSortedSet.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;
import java.util.SortedSet;

import javax.annotation.Nonnull;

/**
 * boolean[] to primitive sorted set converter
 */
public final class BooleanArrayToSortedSet implements ITypeConverter <boolean [], SortedSet <Boolean>>, Serializable
{
  /**
   * Stateless, so this one shared instance is used everywhere.
   */
  public static final BooleanArrayToSortedSet INSTANCE = new BooleanArrayToSortedSet ();

  private BooleanArrayToSortedSet ()
  {}

  @Nonnull
  public final SortedSet <Boolean> apply (@Nonnull final boolean [] x)
  {
    return PrimitiveCollectionHelper.newPrimitiveSortedSet (x);
  }
}
