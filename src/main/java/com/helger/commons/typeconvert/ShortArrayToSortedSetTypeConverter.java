/*
 * Converts a short array into the sorted set produced by
 * PrimitiveCollectionHelper.newPrimitiveSortedSet, packaged as a stateless ITypeConverter
 * singleton that can be serialized. apply holds the only logic, and the composition methods
 * forward to IFunction$_CC defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class ShortArrayToSortedSetTypeConverter implements ITypeConverter,
                                                 Serializable
{
  public static final ShortArrayToSortedSetTypeConverter INSTANCE = new ShortArrayToSortedSetTypeConverter ();

  private ShortArrayToSortedSetTypeConverter ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull Function function)
  {
    return IFunction$_CC.$default$andThen_2 (this, function);
  }

  @Override
  @Nonnull
  public Function andThen (@Nonnull Function function)
  {
    return IFunction$_CC.$default$andThen (this, function);
  }

  @Override
  public final Object apply (Object o)
  {
    // Only a real short[] passes this cast; an int[] or Short[] throws ClassCastException, because
    // Java arrays of different element types never convert to one another.
    return PrimitiveCollectionHelper.newPrimitiveSortedSet ((short []) o);
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull Function function)
  {
    // Returns an IFunction whose input first goes through the given function before reaching this
    // converter.
    return IFunction$_CC.$default$compose_2 (this, function);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull Function function)
  {
    return IFunction$_CC.$default$compose (this, function);
  }
}
