/*
 * Dagger-style factory that builds IEhrPatientSummaryController from a logger provider and an
 * IEHRController provider. get pulls one value from each provider and passes both to newInstance,
 * which calls the constructor.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.common.Logger;
import com.mirovan.android.modules.iEHR.IEHRController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IEhrPatientSummaryController_Factory
    implements Factory<IEhrPatientSummaryController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<IEHRController> iehrControllerProvider;

  public IEhrPatientSummaryController_Factory(Provider<Logger> loggerProvider,
      Provider<IEHRController> iehrControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.iehrControllerProvider = iehrControllerProvider;
  }

  @Override
  public IEhrPatientSummaryController get() {
    // Calls each provider once per get and always builds a new controller, so sharing depends on
    // how the factory is used.
    return newInstance(loggerProvider.get(), iehrControllerProvider.get());
  }

  public static IEhrPatientSummaryController_Factory create(Provider<Logger> loggerProvider,
      Provider<IEHRController> iehrControllerProvider) {
    return new IEhrPatientSummaryController_Factory(loggerProvider, iehrControllerProvider);
  }

  /**
   * Static route that skips the providers and calls the constructor with ready values; get
   * delegates here.
   */
  public static IEhrPatientSummaryController newInstance(Logger logger,
      IEHRController iehrController) {
    return new IEhrPatientSummaryController(logger, iehrController);
  }
}
