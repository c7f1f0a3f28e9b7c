/*
 * Stateless, serializable function that passes its argument, uncast, to
 * BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$29 and returns the result.
 * Composition calls go to IFunction$_CC helpers with this instance as receiver.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class ObjectFunction29 implements IFunction, Serializable
{
  /**
   * One shared object suffices because the class keeps no state; the private constructor blocks
   * outside construction.
   */
  public static final ObjectFunction29 INSTANCE = new ObjectFunction29 ();

  private ObjectFunction29 ()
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
    // No cast happens, so this line raises no ClassCastException; every value, null included,
    // reaches the registrar method directly.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$29 (x);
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
