/*
 * Fills ValidationWebView's logger and registrarController from two providers. injectMembers takes
 * one value from each provider per call, logger first, and writes them through the static inject
 * methods. Those methods assign the protected fields directly, which works because this class
 * shares the view's package. ValidationWebView reaches this through its component's inject call in
 * its constructor.
 */
package com.mirovan.android.modules.validation;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidationWebView_MembersInjector implements MembersInjector<ValidationWebView> {
  private final Provider<Logger> loggerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  public ValidationWebView_MembersInjector(Provider<Logger> loggerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  public static MembersInjector<ValidationWebView> create(Provider<Logger> loggerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new ValidationWebView_MembersInjector(loggerProvider, registrarControllerProvider);
  }

  @Override
  public void injectMembers(ValidationWebView instance) {
    // The fields must be set before the view loads its URL, since ViewClient callbacks use both.
    injectLogger(instance, loggerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
  }

  public static void injectLogger(ValidationWebView instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectRegistrarController(ValidationWebView instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }
}
