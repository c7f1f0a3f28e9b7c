/*
 * Exposes a String-taking conversion routine of DateTimeTypeConverterRegistrar as a shared,
 * serializable ITypeConverter with no instance fields. apply casts and forwards its argument, and
 * the andThen, andThen_2, compose and compose_2 methods build chains through IFunction$_CC with
 * this as one side.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class DateTimeStringConverter10 implements ITypeConverter, Serializable
{
  public static final DateTimeStringConverter10 INSTANCE = new DateTimeStringConverter10 ();

  /**
   * Private, so INSTANCE stays the only object of this class.
   */
  private DateTimeStringConverter10 ()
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
  public final Object apply (final Object aSource)
  {
    // A non-String argument fails here with ClassCastException before the registrar is reached;
    // null passes the cast unchanged.
    return DateTimeTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$10 ((String) aSource);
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
