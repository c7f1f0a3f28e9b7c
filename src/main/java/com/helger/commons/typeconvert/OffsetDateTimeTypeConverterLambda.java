/*
 * Exposes one OffsetDateTime conversion from DateTimeTypeConverterRegistrar as a singleton
 * function; apply casts and calls the registrar, and andThen and compose in both return types
 * delegate to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.util.function.Function;

import javax.annotation.Nonnull;

public final class OffsetDateTimeTypeConverterLambda implements ITypeConverter, java.io.Serializable
{
  /**
   * Only instance created by ordinary code, as the constructor is private.
   */
  public static final OffsetDateTimeTypeConverterLambda INSTANCE = new OffsetDateTimeTypeConverterLambda ();
  
  private OffsetDateTimeTypeConverterLambda ()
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
    // A ZonedDateTime or LocalDateTime is not an OffsetDateTime and throws ClassCastException
    // here; null is forwarded to the registrar.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$6 ((java.time.OffsetDateTime) value);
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
