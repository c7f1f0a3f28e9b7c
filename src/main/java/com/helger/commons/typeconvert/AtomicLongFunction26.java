/*
 * Stateless, serializable function that casts its argument to AtomicLong and returns what
 * BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$26 yields for it. The four
 * composition methods forward to IFunction$_CC helpers, passing this instance as the receiver.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class AtomicLongFunction26 implements IFunction, Serializable
{
  /**
   * Shared instance; the class holds no fields, so one object can serve every caller.
   */
  public static final AtomicLongFunction26 INSTANCE = new AtomicLongFunction26 ();

  private AtomicLongFunction26 ()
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
    // A non-null argument of any other type throws ClassCastException here, while null passes the
    // cast and reaches the registrar method as is.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$26 ((AtomicLong) x);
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
