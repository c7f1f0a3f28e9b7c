/*
 * Adapts the common Logger into the core Logger binding: get() fetches the common Logger from
 * loggerProvider and passes it to AndroidModule.providesCoreLogger. The static form takes an
 * already resolved logger. A null result throws a NullPointerException with the given message.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidesCoreLoggerFactory implements Factory<Logger> {
  private final AndroidModule module;

  private final Provider<com.mirovan.android.common.Logger> loggerProvider;

  public AndroidModule_ProvidesCoreLoggerFactory(AndroidModule module,
      Provider<com.mirovan.android.common.Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Logger get() {
    // The provider is asked on every call, so how often a new logger appears depends on its scope.
    return providesCoreLogger(module, loggerProvider.get());
  }

  public static AndroidModule_ProvidesCoreLoggerFactory create(AndroidModule module,
      Provider<com.mirovan.android.common.Logger> loggerProvider) {
    return new AndroidModule_ProvidesCoreLoggerFactory(module, loggerProvider);
  }

  public static Logger providesCoreLogger(AndroidModule instance,
      com.mirovan.android.common.Logger logger) {
    return Preconditions.checkNotNull(instance.providesCoreLogger(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
