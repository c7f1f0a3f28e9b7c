/*
 * Dagger Factory for SerializationController. get() pulls a Logger from the provider and calls the
 * constructor, while newInstance builds one from a Logger already in hand. No instance is cached
 * here.
 */
package com.mirovan.android.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerializationController_Factory implements Factory<SerializationController> {
  private final Provider<com.mirovan.android.library.core.log.Logger> loggerProvider;

  public SerializationController_Factory(Provider<com.mirovan.android.library.core.log.Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SerializationController get() {
    return newInstance(loggerProvider.get());
  }

  public static SerializationController_Factory create(Provider<com.mirovan.android.library.core.log.Logger> loggerProvider) {
    return new SerializationController_Factory(loggerProvider);
  }

  public static SerializationController newInstance(com.mirovan.android.library.core.log.Logger logger) {
    return new SerializationController(logger);
  }
}
