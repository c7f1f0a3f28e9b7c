/*
 * Sets an AsyncTaskInjectables' logger field from a Logger provider. injectMembers asks the
 * provider for a Logger on each call and assigns it through injectLogger, which can also be called
 * directly with any Logger.
 */
package com.mirovan.android.common.ui.concurrent;

import com.mirovan.android.library.core.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AsyncTaskInjectables_MembersInjector implements MembersInjector<AsyncTaskInjectables> {
  private final Provider<Logger> loggerProvider;

  public AsyncTaskInjectables_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AsyncTaskInjectables> create(Provider<Logger> loggerProvider) {
    return new AsyncTaskInjectables_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(AsyncTaskInjectables instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(AsyncTaskInjectables instance, Logger logger) {
    instance.logger = logger;
  }
}
