/*
 * Turns one static registrar conversion into a function object: apply narrows the input to
 * GregorianCalendar and calls the DateTimeTypeConverterRegistrar method ending in $19, and every
 * chaining method delegates to IFunction$_CC with this as receiver.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.util.function.Function;

import javax.annotation.Nonnull;

public final class GregorianCalendarTypeConverterLambda19 implements ITypeConverter, java.io.Serializable
{
  /**
   * Shared singleton; no instance fields exist, so a deserialized copy behaves identically.
   */
  public static final GregorianCalendarTypeConverterLambda19 INSTANCE = new GregorianCalendarTypeConverterLambda19 ();
  
  private GregorianCalendarTypeConverterLambda19 ()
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
    // A Calendar that is not a GregorianCalendar fails with ClassCastException here; a null value
    // is passed through to the registrar.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$19 ((java.util.GregorianCalendar) value);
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
