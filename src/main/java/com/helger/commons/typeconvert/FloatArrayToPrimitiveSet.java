/*
 * Turns a float array into a primitive set through PrimitiveCollectionHelper. The class has no
 * fields, so its single INSTANCE can be reused by every caller.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;

/**
 * Turn a primitive <code>float[]</code> to a set
 */
public final class FloatArrayToPrimitiveSet implements Serializable, ITypeConverter <float [], Object>
{
  public static final FloatArrayToPrimitiveSet INSTANCE = new FloatArrayToPrimitiveSet ();

  private FloatArrayToPrimitiveSet ()
  {}

  @Override
  public Object apply (final float [] aArray)
  {
    // The result is typed Object, and callers cast it to the helper's set type.
    return PrimitiveCollectionHelper.newPrimitiveSet (aArray);
  }
}
