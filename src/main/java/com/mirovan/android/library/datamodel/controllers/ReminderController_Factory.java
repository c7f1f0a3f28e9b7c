/*
 * Dagger factory for ReminderController. get() asks the Logger provider for a logger and passes it
 * to the constructor, so each call creates a new controller, and this class keeps none.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderController_Factory implements Factory<ReminderController> {
  private final Provider<Logger> loggerProvider;

  public ReminderController_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReminderController get() {
    return newInstance(loggerProvider.get());
  }

  public static ReminderController_Factory create(Provider<Logger> loggerProvider) {
    return new ReminderController_Factory(loggerProvider);
  }

  /**
   * Builds a controller straight from a Logger, with no provider involved.
   */
  public static ReminderController newInstance(Logger logger) {
    return new ReminderController(logger);
  }
}
