package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Stateless function with one shared INSTANCE. It implements IFunction rather than ITypeConverter,
 * so it is not typed as a converter.
 */
public final class RegistrarObjectFunction6 implements IFunction, java.io.Serializable
{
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
    // The value is passed on without a cast, so an input of any type, including null, reaches the
    // registrar helper unchecked.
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
}
