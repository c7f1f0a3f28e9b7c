/*
 * Supplies UcumController instances from a Logger provider and a TranslationsController provider.
 * get() resolves both providers on every call, so each call builds a new controller and, with it,
 * a new converter service. create() builds the factory, and newInstance() builds the controller
 * from resolved arguments.
 */
package com.mirovan.android.datamodel.controllers.unit;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UcumController_Factory implements Factory<UcumController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public UcumController_Factory(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public UcumController get() {
    return newInstance(loggerProvider.get(), translationsControllerProvider.get());
  }

  public static UcumController_Factory create(Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new UcumController_Factory(loggerProvider, translationsControllerProvider);
  }

  public static UcumController newInstance(Logger logger,
      TranslationsController translationsController) {
    return new UcumController(logger, translationsController);
  }
}
