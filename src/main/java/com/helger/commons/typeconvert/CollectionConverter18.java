/*
 * Wraps a static conversion routine of CollectionTypeConverterRegistrar as a shared, serializable
 * function object with no instance fields. apply forwards its argument to that routine, and the
 * andThen, andThen_2, compose and compose_2 methods build chains through IFunction$_CC with this
 * as one side.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class CollectionConverter18 implements IFunction, Serializable
{
  public static final CollectionConverter18 INSTANCE = new CollectionConverter18 ();

  /**
   * Private, so INSTANCE stays the only object of this class.
   */
  private CollectionConverter18 ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$andThen_2 (this, aFunction);
  }

  @Override
  @Nonnull
  public Function andThen (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$andThen (this, aFunction);
  }

  @Override
  public final Object apply (final Object aSource)
  {
    // The argument is not cast here, so any type check or null handling belongs to the registrar
    // routine.
    return CollectionTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$18 (aSource);
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$compose_2 (this, aFunction);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$compose (this, aFunction);
  }
}
