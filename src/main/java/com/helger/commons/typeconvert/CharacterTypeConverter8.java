/*
 * Stateless, serializable ITypeConverter that casts its argument to Character and returns what
 * BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$8 yields for it. Its
 * composition methods all forward to IFunction$_CC helpers, passing this instance as the receiver.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class CharacterTypeConverter8 implements ITypeConverter, Serializable
{
  /**
   * Single shared instance; the private constructor keeps outside code from creating others.
   */
  public static final CharacterTypeConverter8 INSTANCE = new CharacterTypeConverter8 ();

  private CharacterTypeConverter8 ()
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
  public final Object apply (final Object x)
  {
    // Input that is not a Character throws ClassCastException at this cast; null passes through to
    // the registrar method.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$8 ((Character) x);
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
