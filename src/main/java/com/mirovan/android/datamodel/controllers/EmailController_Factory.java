/*
 * Builds EmailController instances for the injector from four providers. Each get() reads every
 * provider again and passes the values to the controller's constructor through newInstance, so the
 * controller is fully set up when it is returned. The static create method wraps the providers in
 * a new factory.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailController_Factory implements Factory<EmailController> {
  /**
   * The provider order here matches the EmailController constructor's parameters, and get() relies
   * on that order.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public EmailController_Factory(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public EmailController get() {
    // A new controller is built on every call; any single-instance behaviour must come from the
    // component that uses this factory.
    return newInstance(amiBaseControllerProvider.get(), amiControllerProvider.get(), amiDictControllerProvider.get(), translationsControllerProvider.get());
  }

  public static EmailController_Factory create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new EmailController_Factory(amiBaseControllerProvider, amiControllerProvider, amiDictControllerProvider, translationsControllerProvider);
  }

  /**
   * Passes the four collaborators straight to the constructor in the same order.
   */
  public static EmailController newInstance(AmiBaseController amiBaseController,
      AmiController amiController, AmiDictController amiDictController,
      TranslationsController translationsController) {
    return new EmailController(amiBaseController, amiController, amiDictController, translationsController);
  }
}
