/*
 * Wraps one conversion step from BaseTypeConverterRegistrar as a stateless, serializable IFunction
 * singleton. apply casts its argument to AtomicBoolean and hands it to a registrar helper,
 * returning the helper's result unchanged. The composition methods add no logic and forward to the
 * shared defaults in IFunction$_CC, passing this function along.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class AtomicBooleanFunction22 implements IFunction,
                                        Serializable
{
  public static final AtomicBooleanFunction22 INSTANCE = new AtomicBooleanFunction22 ();

  private AtomicBooleanFunction22 ()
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
    // A non-AtomicBoolean argument fails here with ClassCastException before the helper runs,
    // while null passes the cast and reaches the helper as null.
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$22 ((AtomicBoolean) o);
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
