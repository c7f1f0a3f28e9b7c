/*
 * Turns a boolean array into a Set of boxed Booleans by delegating to
 * PrimitiveCollectionHelper.newPrimitiveSet.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * boolean[] to primitive set converter
 */
public final class BooleanArrayToPrimitiveSet implements ITypeConverter <boolean [], Set <Boolean>>, Serializable
{
  /**
   * Stateless, so this single shared instance serves every caller.
   */
  public static final BooleanArrayToPrimitiveSet INSTANCE = new BooleanArrayToPrimitiveSet ();

  private BooleanArrayToPrimitiveSet ()
  {}

  @Nonnull
  public final Set <Boolean> apply (@Nonnull final boolean [] x)
  {
    return PrimitiveCollectionHelper.newPrimitiveSet (x);
  }
}
