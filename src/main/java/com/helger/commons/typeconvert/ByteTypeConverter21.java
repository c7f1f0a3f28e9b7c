/*
 * Exposes a BaseTypeConverterRegistrar helper for Byte input as a serializable ITypeConverter
 * singleton with no fields. Conversion happens only in apply, and chaining through andThen or
 * compose reuses the IFunction$_CC defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class ByteTypeConverter21 implements ITypeConverter,
                                   Serializable
{
  public static final ByteTypeConverter21 INSTANCE = new ByteTypeConverter21 ();

  private ByteTypeConverter21 ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull Function function)
  {
    // andThen_2 and andThen differ only in declared return type, IFunction versus Function, and
    // both delegate with this as the first step.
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
    // An Integer or Short argument is not a Byte and fails this cast with ClassCastException.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$21 ((Byte) o);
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
