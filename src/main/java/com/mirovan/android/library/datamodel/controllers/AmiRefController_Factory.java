/*
 * Builds AmiRefController by resolving a Logger and a TimedTrackedEntityController from their
 * providers and passing both to the constructor.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiRefController_Factory implements Factory<AmiRefController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  public AmiRefController_Factory(
      Provider<Logger> loggerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
  }

  @Override
  public AmiRefController get() {
    // Each call resolves both providers again and returns a new controller; this factory caches
    // nothing.
    return newInstance(loggerProvider.get(), timedTrackedEntityControllerProvider.get());
  }

  public static AmiRefController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider) {
    return new AmiRefController_Factory(loggerProvider, timedTrackedEntityControllerProvider);
  }

  /**
   * Creates the controller directly from dependencies that are already resolved, without going
   * through any provider.
   */
  public static AmiRefController newInstance(
      Logger logger, TimedTrackedEntityController timedTrackedEntityController) {
    return new AmiRefController(logger, timedTrackedEntityController);
  }
}
