/*
 * Exposes one registrar conversion for GregorianCalendar sources as a singleton function: apply
 * narrows the argument and calls the DateTimeTypeConverterRegistrar method ending in $18, while
 * andThen and compose in both forms pass this instance to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.util.function.Function;

import javax.annotation.Nonnull;

public final class GregorianCalendarTypeConverterLambda18 implements ITypeConverter, java.io.Serializable
{
  /**
   * Only instance created by ordinary code, because the constructor is private.
   */
  public static final GregorianCalendarTypeConverterLambda18 INSTANCE = new GregorianCalendarTypeConverterLambda18 ();
  
  private GregorianCalendarTypeConverterLambda18 ()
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
    // The cast requires a GregorianCalendar or subclass; another Calendar subtype throws
    // ClassCastException, and null reaches the registrar as is.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$18 ((java.util.GregorianCalendar) value);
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
