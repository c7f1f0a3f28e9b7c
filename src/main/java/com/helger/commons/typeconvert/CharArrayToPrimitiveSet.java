/*
 * Wraps a char array as a primitive set by handing it to PrimitiveCollectionHelper, through a
 * single shared converter instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;

/**
 * Turn a primitive <code>char[]</code> to a set
 */
public final class CharArrayToPrimitiveSet implements Serializable, ITypeConverter <char [], Object>
{
  public static final CharArrayToPrimitiveSet INSTANCE = new CharArrayToPrimitiveSet ();

  private CharArrayToPrimitiveSet ()
  {}

  @Override
  public Object apply (final char [] aArray)
  {
    // The declared result is Object, so callers must cast to whatever set type the helper returns.
    return PrimitiveCollectionHelper.newPrimitiveSet (aArray);
  }
}
