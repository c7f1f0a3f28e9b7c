package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Stands in for ph-commons' {@code com.helger.commons.functional.IFunction} (com.helger:ph-commons,
 * served as 9.5.5) in the shape the bundled, desugared converters were built against: the
 * IFunction-returning composition methods are named {@code andThen_2}/{@code compose_2} and their
 * bodies live in {@link IFunction$_CC}. It shadows the jar's interface; the jar's own classes only
 * call {@link #apply(Object)} on it.
 *
 * @param <T>
 *        Type of input argument
 * @param <R>
 *        Type of result
 */
@FunctionalInterface
public interface IFunction <T, R> extends Function <T, R>, Serializable
{
  @Nonnull
  default IFunction andThen_2 (@Nonnull final Function after)
  {
    return IFunction$_CC.$default$andThen_2 (this, after);
  }

  @Override
  @Nonnull
  default Function andThen (@Nonnull final Function after)
  {
    return IFunction$_CC.$default$andThen (this, after);
  }

  @Nonnull
  default IFunction compose_2 (@Nonnull final Function before)
  {
    return IFunction$_CC.$default$compose_2 (this, before);
  }

  @Override
  @Nonnull
  default Function compose (@Nonnull final Function before)
  {
    return IFunction$_CC.$default$compose (this, before);
  }
}
