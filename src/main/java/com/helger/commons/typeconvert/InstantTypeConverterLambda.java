/*
 * Makes one Instant conversion from DateTimeTypeConverterRegistrar callable as a function object:
 * apply casts and forwards, and the composition methods defer to IFunction$_CC with this instance.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.util.function.Function;

import javax.annotation.Nonnull;

public final class InstantTypeConverterLambda implements ITypeConverter, java.io.Serializable
{
  /**
   * Single shared instance; the private constructor prevents others in ordinary code.
   */
  public static final InstantTypeConverterLambda INSTANCE = new InstantTypeConverterLambda ();
  
  private InstantTypeConverterLambda ()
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
    // Instant is a final class, so only exact Instant values pass this cast; other types throw
    // ClassCastException and null is forwarded.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$25 ((java.time.Instant) value);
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
