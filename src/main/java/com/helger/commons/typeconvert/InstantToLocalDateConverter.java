/*
 * Turns an Instant into a local date by casting the source and returning what
 * PDTFactory.createLocalDate produces for it. The class carries no state, so one shared INSTANCE
 * serves all uses. Each andThen and compose method forwards this converter and the given function
 * to the matching IFunction$_CC method and returns its result.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.Instant;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link Instant} to {@link java.time.LocalDate} converter
 *
 */
public final class InstantToLocalDateConverter implements ITypeConverter, Serializable
{
  /**
   * The sole instance; the private constructor keeps any other from being created here.
   */
  public static final InstantToLocalDateConverter INSTANCE = new InstantToLocalDateConverter ();

  private InstantToLocalDateConverter ()
  {}

  /**
   * The _2 variant returns IFunction, while andThen below returns a Function; both delegate with
   * this as the first argument.
   */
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

  /**
   * Any source that is not an Instant throws ClassCastException at the cast, and a null source
   * reaches PDTFactory.createLocalDate as null.
   */
  @Override
  public final Object apply (final Object aSource)
  {
    return PDTFactory.createLocalDate ((Instant) aSource);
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
