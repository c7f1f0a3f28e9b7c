/*
 * Wraps the static method _lambda$registerTypeConverter$eab2ee93$17 of
 * CollectionTypeConverterRegistrar as a stateless, serializable IFunction, and its composition
 * methods forward to IFunction$_CC helpers with this as the first argument.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Conversion function delegating to {@link CollectionTypeConverterRegistrar}
 */
public final class CollectionFunction17 implements IFunction, Serializable
{
  /**
   * The private constructor leaves this shared field as the only access from outside the class.
   */
  public static final CollectionFunction17 INSTANCE = new CollectionFunction17 ();

  private CollectionFunction17 ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$andThen_2 (this, aFunction);
  }

  @Override
  @Nonnull
  public Function andThen (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$andThen (this, aFunction);
  }

  @Override
  public final Object apply (final Object aValue)
  {
    // No cast is applied, so this class rejects no input type, and the registrar's result or
    // exception reaches the caller unchanged.
    return CollectionTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$17 (aValue);
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$compose_2 (this, aFunction);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$compose (this, aFunction);
  }
}
