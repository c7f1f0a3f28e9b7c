/*
 * Builds AmiController from a provider of TimedTrackedEntityController; each get() resolves that
 * dependency and returns a new controller through newInstance.
 */
package com.mirovan.android.library.datamodel.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiController_Factory implements Factory<AmiController> {
  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  public AmiController_Factory(
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider) {
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
  }

  @Override
  public AmiController get() {
    // A new AmiController is created on every call; this factory keeps no instance of its own.
    return newInstance(timedTrackedEntityControllerProvider.get());
  }

  public static AmiController_Factory create(
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider) {
    return new AmiController_Factory(timedTrackedEntityControllerProvider);
  }

  public static AmiController newInstance(
      TimedTrackedEntityController timedTrackedEntityController) {
    return new AmiController(timedTrackedEntityController);
  }
}
