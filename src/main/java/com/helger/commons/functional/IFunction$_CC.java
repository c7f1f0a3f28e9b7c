package com.helger.commons.functional;

import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Stands in for the companion class that desugaring makes of ph-commons' {@link IFunction}
 * (com.helger:ph-commons): it holds the bodies of the interface's default composition methods, which
 * the bundled converters call with themselves as {@code self}.
 */
public final class IFunction$_CC
{
  private IFunction$_CC ()
  {}

  /** @return a function that applies {@code self} first, then {@code after}. */
  @Nonnull
  public static IFunction $default$andThen_2 (@Nonnull final IFunction self, @Nonnull final Function after)
  {
    return new FunctionAndThen (self, after);
  }

  @Nonnull
  public static Function $default$andThen (@Nonnull final IFunction self, @Nonnull final Function after)
  {
    return self.andThen_2 (after);
  }

  /** @return a function that applies {@code before} first, then {@code self}. */
  @Nonnull
  public static IFunction $default$compose_2 (@Nonnull final IFunction self, @Nonnull final Function before)
  {
    return new FunctionCompose (self, before);
  }

  @Nonnull
  public static Function $default$compose (@Nonnull final IFunction self, @Nonnull final Function before)
  {
    return self.compose_2 (before);
  }
}
