/*
 * Supplies a TimingCalculator by passing a Logger, taken from a stored provider, to
 * TimeModule.provideTimingCalculator. The logger is resolved on each get(), and each get() calls
 * the module again. The module itself creates a new calculator per call. A null result from the
 * module throws NullPointerException with the fixed message.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.mobile.time.TimingCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeModule_ProvideTimingCalculatorFactory implements Factory<TimingCalculator> {
  private final TimeModule module;

  private final Provider<Logger> loggerProvider;

  public TimeModule_ProvideTimingCalculatorFactory(TimeModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TimingCalculator get() {
    // The logger is fetched before the module runs. If the provider throws, no calculator is
    // built.
    return Preconditions.checkNotNull(
        module.provideTimingCalculator(loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimeModule_ProvideTimingCalculatorFactory create(TimeModule module,
      Provider<Logger> loggerProvider) {
    return new TimeModule_ProvideTimingCalculatorFactory(module, loggerProvider);
  }

  /**
   * The static form for a caller holding the module and a logger, keeping the null check.
   */
  public static TimingCalculator provideTimingCalculator(TimeModule instance, Logger logger) {
    return Preconditions.checkNotNull(
        instance.provideTimingCalculator(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
