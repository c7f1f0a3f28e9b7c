/*
 * Turns a char array into a List of boxed Characters by delegating to
 * PrimitiveCollectionHelper.newPrimitiveList.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * char[] to primitive list converter
 */
public final class CharArrayToPrimitiveList implements ITypeConverter <char [], List <Character>>, Serializable
{
  /**
   * Holds no state, so callers share this single instance; the private constructor blocks any
   * other.
   */
  public static final CharArrayToPrimitiveList INSTANCE = new CharArrayToPrimitiveList ();

  private CharArrayToPrimitiveList ()
  {}

  @Nonnull
  public final List <Character> apply (@Nonnull final char [] x)
  {
    return PrimitiveCollectionHelper.newPrimitiveList (x);
  }
}
