package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Stateless function with one shared INSTANCE. It implements plain IFunction, so a caller cannot
 * use it where an ITypeConverter is required.
 */
public final class RegistrarObjectFunction5 implements IFunction, java.io.Serializable
{
  public static final RegistrarObjectFunction5 INSTANCE = new RegistrarObjectFunction5 ();
  
  private RegistrarObjectFunction5 ()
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
    // The value goes to the registrar helper as a plain Object. No type check or null check
    // happens here.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$5 (value);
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
