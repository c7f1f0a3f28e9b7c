/*
 * Adapts MutableDouble values for type conversion through a single serializable instance. apply
 * casts the value and forwards it to
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$11. The chaining overloads
 * delegate to IFunction$_CC, passing this instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;
import com.helger.commons.mutable.MutableDouble;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class MutableDoubleTypeConverter implements ITypeConverter, Serializable
{
  /**
   * This is the one shared converter, and the private constructor blocks other instances from
   * outside the class.
   */
  public static final MutableDoubleTypeConverter INSTANCE = new MutableDoubleTypeConverter ();

  private MutableDoubleTypeConverter ()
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
  public final Object apply (final Object aValue)
  {
    // The explicit cast enforces the source type, so a MutableFloat or any other object passed
    // here throws ClassCastException instead of reaching the helper.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$11 ((MutableDouble) aValue);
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
