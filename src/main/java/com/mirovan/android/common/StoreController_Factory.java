/*
 * Dagger Factory for StoreController. get() takes a Logger from the provider for each new
 * instance, and newInstance wraps a given Logger without caching.
 */
package com.mirovan.android.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreController_Factory implements Factory<StoreController> {
  private final Provider<Logger> loggerProvider;

  public StoreController_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StoreController get() {
    return newInstance(loggerProvider.get());
  }

  public static StoreController_Factory create(Provider<Logger> loggerProvider) {
    return new StoreController_Factory(loggerProvider);
  }

  public static StoreController newInstance(Logger logger) {
    return new StoreController(logger);
  }
}
