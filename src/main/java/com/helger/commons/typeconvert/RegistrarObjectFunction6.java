/*
 * Two independent singleton functions live here: the outer class passes objects to a
 * DateTimeTypeConverterRegistrar method and chains via IFunction$_CC, while the nested Mutable
 * passes them to a MutableTypeConverterRegistrar method and chains through the default methods
 * reached with IFunction.super. The two INSTANCE fields are different objects.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class RegistrarObjectFunction6 implements IFunction, java.io.Serializable
{
  /**
   * Outer singleton, created once when the class is initialized.
   */
  public static final RegistrarObjectFunction6 INSTANCE = new RegistrarObjectFunction6 ();
  
  private RegistrarObjectFunction6 ()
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
  public final Object apply (final Object value)
  {
    // The argument is forwarded exactly as given, with no cast and null included.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$6 (value);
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

  // The rule function of MutableTypeConverterRegistrar that shares this name: any source to MutableBoolean.
  public static final class Mutable implements IFunction, Serializable {
    /**
     * Created when Mutable itself is initialized, independently of the outer class's INSTANCE.
     */
    public static final Mutable INSTANCE = new Mutable();

    private Mutable() {
    }

    @Override
    @Nonnull
    public IFunction andThen_2(@Nonnull Function function) {
      // Calls the default andThen_2 reached through IFunction on this object; the result type is
      // IFunction, while andThen below returns Function.
      return IFunction.super.andThen_2(function);
    }

    @Override
    @Nonnull
    public Function andThen(@Nonnull Function function) {
      return IFunction.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
      // No cast or null check: MutableTypeConverterRegistrar receives exactly what the caller
      // passed.
      return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$6(obj);
    }

    @Override
    @Nonnull
    public IFunction compose_2(@Nonnull Function function) {
      return IFunction.super.compose_2(function);
    }

    @Override
    @Nonnull
    public Function compose(@Nonnull Function function) {
      return IFunction.super.compose(function);
    }
  }
}
