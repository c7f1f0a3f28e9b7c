/*
 * Dagger factory that builds MedicationController from providers of its three dependencies. The
 * factory keeps no instance, so each get() call builds a new controller from whatever the
 * providers return at that moment. The static create and newInstance methods let generated
 * component code either obtain a factory or construct the controller directly.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicationController_Factory implements Factory<MedicationController> {
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<com.mirovan.android.datamodel.controllers.AmiRefController> amiRefControllerProvider;

  private final Provider<Logger> loggerProvider;

  public MedicationController_Factory(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiRefController> amiRefControllerProvider,
      Provider<Logger> loggerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MedicationController get() {
    // The dependencies are fetched on each call, not when the factory is built, and they are
    // passed in the constructor's parameter order.
    return newInstance(amiBaseControllerProvider.get(), amiRefControllerProvider.get(), loggerProvider.get());
  }

  public static MedicationController_Factory create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiRefController> amiRefControllerProvider,
      Provider<Logger> loggerProvider) {
    return new MedicationController_Factory(amiBaseControllerProvider, amiRefControllerProvider, loggerProvider);
  }

  /**
   * Passes the arguments straight to the constructor, so constructing through this method or
   * through get() gives the same kind of object.
   */
  public static MedicationController newInstance(AmiBaseController amiBaseController,
      com.mirovan.android.datamodel.controllers.AmiRefController amiRefController, Logger logger) {
    return new MedicationController(amiBaseController, amiRefController, logger);
  }
}
