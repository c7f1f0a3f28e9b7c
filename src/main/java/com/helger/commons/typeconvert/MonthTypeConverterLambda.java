/*
 * Wraps the DateTimeTypeConverterRegistrar conversion for Month values in a singleton function:
 * apply casts and calls it, and composition goes through IFunction$_CC with this instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.util.function.Function;

import javax.annotation.Nonnull;

public final class MonthTypeConverterLambda implements ITypeConverter, java.io.Serializable
{
  /**
   * Shared singleton; the class keeps no per-instance state.
   */
  public static final MonthTypeConverterLambda INSTANCE = new MonthTypeConverterLambda ();
  
  private MonthTypeConverterLambda ()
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
    // Month is an enum, so only its constants pass the cast; an Integer month number such as 3
    // throws ClassCastException, and null is forwarded.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$11 ((java.time.Month) value);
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
