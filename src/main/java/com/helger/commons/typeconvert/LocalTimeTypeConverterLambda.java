/*
 * Presents one LocalTime conversion of DateTimeTypeConverterRegistrar as a singleton function
 * object, with apply doing a cast and a static call and the four chaining methods delegating to
 * IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.util.function.Function;

import javax.annotation.Nonnull;

public final class LocalTimeTypeConverterLambda implements ITypeConverter, java.io.Serializable
{
  /**
   * Only instance made by ordinary code; the constructor is private.
   */
  public static final LocalTimeTypeConverterLambda INSTANCE = new LocalTimeTypeConverterLambda ();
  
  private LocalTimeTypeConverterLambda ()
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
    // Plain Function return, unlike the IFunction from andThen_2; the helper receives the same
    // arguments.
    return IFunction$_CC.$default$andThen (this, function);
  }
  
  @Override
  public final Object apply (final Object value)
  {
    // Input other than a LocalTime throws ClassCastException here; null is forwarded unchanged.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$15 ((java.time.LocalTime) value);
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
