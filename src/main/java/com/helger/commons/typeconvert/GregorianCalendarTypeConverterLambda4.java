/*
 * Packages a GregorianCalendar conversion as a singleton function: apply casts the input and
 * forwards it to the DateTimeTypeConverterRegistrar method ending in $4, while andThen, andThen_2,
 * compose and compose_2 each hand this instance and the other function to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.util.function.Function;

import javax.annotation.Nonnull;

public final class GregorianCalendarTypeConverterLambda4 implements ITypeConverter, java.io.Serializable
{
  /**
   * Private construction keeps this the only instance made by normal code.
   */
  public static final GregorianCalendarTypeConverterLambda4 INSTANCE = new GregorianCalendarTypeConverterLambda4 ();
  
  private GregorianCalendarTypeConverterLambda4 ()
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
    // Non-GregorianCalendar input throws ClassCastException; null is not rejected here but passed
    // on to the registrar.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$4 ((java.util.GregorianCalendar) value);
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
