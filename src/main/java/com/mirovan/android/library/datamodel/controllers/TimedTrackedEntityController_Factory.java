/*
 * Dagger factory that builds TimedTrackedEntityController. On each get it takes a Logger from the
 * provider and passes it to the constructor; the static create and newInstance methods build the
 * factory or the controller directly.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimedTrackedEntityController_Factory implements Factory<TimedTrackedEntityController> {
  private final Provider<Logger> loggerProvider;

  public TimedTrackedEntityController_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TimedTrackedEntityController get() {
    return newInstance(loggerProvider.get());
  }

  public static TimedTrackedEntityController_Factory create(Provider<Logger> loggerProvider) {
    return new TimedTrackedEntityController_Factory(loggerProvider);
  }

  public static TimedTrackedEntityController newInstance(Logger logger) {
    return new TimedTrackedEntityController(logger);
  }
}
