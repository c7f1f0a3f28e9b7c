/*
 * Dagger factory for NotificationPropertyController. It holds a provider for the logger and, on
 * each get(), resolves that provider and builds a new controller through newInstance.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPropertyController_Factory implements Factory<NotificationPropertyController> {
  private final Provider<Logger> loggerProvider;

  public NotificationPropertyController_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NotificationPropertyController get() {
    // The logger is fetched when a controller is requested, not when the factory is created.
    return newInstance(loggerProvider.get());
  }

  public static NotificationPropertyController_Factory create(Provider<Logger> loggerProvider) {
    return new NotificationPropertyController_Factory(loggerProvider);
  }

  public static NotificationPropertyController newInstance(Logger logger) {
    return new NotificationPropertyController(logger);
  }
}
