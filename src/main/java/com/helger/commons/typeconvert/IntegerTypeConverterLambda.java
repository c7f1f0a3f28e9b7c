/*
 * Routes Integer values to one static DateTimeTypeConverterRegistrar conversion through a
 * singleton function; composition calls go to IFunction$_CC with this as the first argument.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.util.function.Function;

import javax.annotation.Nonnull;

public final class IntegerTypeConverterLambda implements ITypeConverter, java.io.Serializable
{
  /**
   * Shared singleton with no state of its own.
   */
  public static final IntegerTypeConverterLambda INSTANCE = new IntegerTypeConverterLambda ();
  
  private IntegerTypeConverterLambda ()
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
    // Only Integer passes: a Long such as 5L, or any other Number, throws ClassCastException
    // rather than being widened; null is forwarded to the registrar.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$27 ((java.lang.Integer) value);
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
