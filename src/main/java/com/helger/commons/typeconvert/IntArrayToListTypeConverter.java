/*
 * Turns an int array into the list built by PrimitiveCollectionHelper.newPrimitiveList, packaged
 * as a stateless, serializable ITypeConverter singleton. Only apply converts, and the composition
 * methods forward to IFunction$_CC defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class IntArrayToListTypeConverter implements ITypeConverter,
                                        Serializable
{
  public static final IntArrayToListTypeConverter INSTANCE = new IntArrayToListTypeConverter ();

  private IntArrayToListTypeConverter ()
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
    // The argument must be an actual int[]; an Integer[] fails the cast with ClassCastException,
    // because Java never converts between primitive and boxed arrays. The list's contents come
    // from newPrimitiveList.
    return PrimitiveCollectionHelper.newPrimitiveList ((int []) o);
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
