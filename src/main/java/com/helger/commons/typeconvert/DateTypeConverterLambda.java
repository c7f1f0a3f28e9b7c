/*
 * Wraps one registrar conversion as a shareable function object: apply casts its input to
 * java.util.Date and forwards it to a static DateTimeTypeConverterRegistrar method, and the
 * chaining methods delegate to IFunction$_CC with this instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.util.function.Function;

import javax.annotation.Nonnull;

public final class DateTypeConverterLambda implements ITypeConverter, java.io.Serializable
{
  /**
   * Sole instance made by ordinary code; the constructor is private and there is no per-instance
   * state.
   */
  public static final DateTypeConverterLambda INSTANCE = new DateTypeConverterLambda ();
  
  private DateTypeConverterLambda ()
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
    // Any non-Date input throws ClassCastException at this cast; null passes the cast and reaches
    // the registrar method unchanged.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$8 ((java.util.Date) value);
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
