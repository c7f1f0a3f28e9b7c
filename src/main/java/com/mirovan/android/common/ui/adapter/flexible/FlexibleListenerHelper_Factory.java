/*
 * Creates FlexibleListenerHelper instances for injection: it constructs a helper, then sets its
 * logger from the provider.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexibleListenerHelper_Factory implements Factory<FlexibleListenerHelper> {
  private final Provider<Logger> loggerProvider;

  public FlexibleListenerHelper_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FlexibleListenerHelper get() {
    FlexibleListenerHelper instance = newInstance();
    // A logger is taken from the provider on every get call. newInstance skips this step and
    // relies on the constructor's own injection.
    FlexibleListenerHelper_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static FlexibleListenerHelper_Factory create(Provider<Logger> loggerProvider) {
    return new FlexibleListenerHelper_Factory(loggerProvider);
  }

  public static FlexibleListenerHelper newInstance() {
    return new FlexibleListenerHelper();
  }
}
