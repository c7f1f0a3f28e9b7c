/*
 * Wraps one conversion step for BigInteger sources in a stateless, serializable singleton. apply
 * casts its argument and hands it to the static helper
 * MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$4. The four chaining
 * methods forward this instance and the given function to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class BigIntegerTypeConverter implements ITypeConverter, Serializable
{
  /**
   * This is the one instance the shown code creates, and the private constructor stops other
   * classes from making more.
   */
  public static final BigIntegerTypeConverter INSTANCE = new BigIntegerTypeConverter ();

  private BigIntegerTypeConverter ()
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
  public final Object apply (final Object aSource)
  {
    // A value that is not a BigInteger throws ClassCastException here, before the helper runs,
    // while null passes the cast unchanged.
    return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$4 ((BigInteger) aSource);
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
