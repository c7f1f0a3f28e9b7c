/*
 * Stateless, serializable function that casts its argument to Number and returns the result of
 * BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$11. Composition calls go to
 * IFunction$_CC helpers with this instance as receiver.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class NumberFunction11 implements IFunction, Serializable
{
  /**
   * One shared object suffices because the class keeps no state; the private constructor blocks
   * outside construction.
   */
  public static final NumberFunction11 INSTANCE = new NumberFunction11 ();

  private NumberFunction11 ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull final Function function)
  {
    return IFunction$_CC.$default$andThen_2 (this, function);
  }

  @Override
  @Nonnull
  public Function andThen (@Nonnull final Function function)
  {
    return IFunction$_CC.$default$andThen (this, function);
  }

  @Override
  public final Object apply (final Object x)
  {
    // Any Number subtype is accepted; other non-null types throw ClassCastException, and null is
    // passed on unchanged.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$11 ((Number) x);
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull final Function function)
  {
    return IFunction$_CC.$default$compose_2 (this, function);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull final Function function)
  {
    return IFunction$_CC.$default$compose (this, function);
  }
}
