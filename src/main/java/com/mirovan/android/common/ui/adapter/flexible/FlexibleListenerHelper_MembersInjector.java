/*
 * Sets the logger field of an existing FlexibleListenerHelper from a provider.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import com.mirovan.android.library.core.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlexibleListenerHelper_MembersInjector implements MembersInjector<FlexibleListenerHelper> {
  private final Provider<Logger> loggerProvider;

  public FlexibleListenerHelper_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<FlexibleListenerHelper> create(Provider<Logger> loggerProvider) {
    return new FlexibleListenerHelper_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(FlexibleListenerHelper instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Static, so the factory can set the logger without creating an injector. It writes the field
   * directly, which requires it to be reachable from this package.
   */
  public static void injectLogger(FlexibleListenerHelper instance, Logger logger) {
    instance.logger = logger;
  }
}
