/*
 * Singleton IFunction that forwards any object, without a cast, to a static
 * DateTimeTypeConverterRegistrar method; the chaining methods delegate to IFunction$_CC with this
 * instance as receiver.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.util.function.Function;

import javax.annotation.Nonnull;

public final class RegistrarObjectFunction3 implements IFunction, java.io.Serializable
{
  /**
   * Sole instance in ordinary code; the private constructor blocks others.
   */
  public static final RegistrarObjectFunction3 INSTANCE = new RegistrarObjectFunction3 ();
  
  private RegistrarObjectFunction3 ()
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
    // No type check happens here, so every input, null included, reaches the registrar method and
    // any failure comes from that call.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$3 (value);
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
