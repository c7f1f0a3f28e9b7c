/*
 * Converts an int array into the ordered set returned by
 * PrimitiveCollectionHelper.newPrimitiveOrderedSet, exposed as one shared, stateless
 * ITypeConverter. The composition methods only forward to IFunction$_CC defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class IntArrayToOrderedSetTypeConverter implements ITypeConverter,
                                                Serializable
{
  public static final IntArrayToOrderedSetTypeConverter INSTANCE = new IntArrayToOrderedSetTypeConverter ();

  private IntArrayToOrderedSetTypeConverter ()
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
    // As Function.andThen defines, the given function runs on the set this converter produced, so
    // a further conversion can be chained without a new class.
    return IFunction$_CC.$default$andThen (this, function);
  }

  @Override
  public final Object apply (Object o)
  {
    // Only an int[] passes this cast; a long[] or Integer[] throws ClassCastException.
    return PrimitiveCollectionHelper.newPrimitiveOrderedSet ((int []) o);
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull Function function)
  {
    return IFunction$_CC.$default$compose_2 (this, function);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull Function function)
  {
    return IFunction$_CC.$default$compose (this, function);
  }
}
