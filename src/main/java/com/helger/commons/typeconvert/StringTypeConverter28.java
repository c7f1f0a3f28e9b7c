/*
 * Exposes a BaseTypeConverterRegistrar helper that takes a String as a serializable ITypeConverter
 * singleton. apply casts and delegates, and the composition methods forward to IFunction$_CC
 * defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class StringTypeConverter28 implements ITypeConverter,
                                    Serializable
{
  public static final StringTypeConverter28 INSTANCE = new StringTypeConverter28 ();

  /**
   * Private, so the shared INSTANCE is the only object other code obtains.
   */
  private StringTypeConverter28 ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull Function function)
  {
    return IFunction$_CC.$default$andThen_2 (this, function);
  }

  @Override
  @Nonnull
  public Function andThen (@Nonnull Function function)
  {
    return IFunction$_CC.$default$andThen (this, function);
  }

  @Override
  public final Object apply (Object o)
  {
    // A CharSequence that is not a String, such as a StringBuilder, fails this cast with
    // ClassCastException. The helper's result is returned unchanged.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$28 ((String) o);
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull Function function)
  {
    return IFunction$_CC.$default$compose_2 (this, function);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull Function function)
  {
    return IFunction$_CC.$default$compose (this, function);
  }
}
