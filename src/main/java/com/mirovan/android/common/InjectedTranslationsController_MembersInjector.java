/*
 * Fills the translationsController field of an InjectedTranslationsController. injectMembers asks
 * the held Provider for a TranslationsController and passes it to the static setter, which assigns
 * the field.
 */
package com.mirovan.android.common;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectedTranslationsController_MembersInjector implements MembersInjector<InjectedTranslationsController> {
  private final Provider<TranslationsController> translationsControllerProvider;

  public InjectedTranslationsController_MembersInjector(Provider<TranslationsController> translationsControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<InjectedTranslationsController> create(Provider<TranslationsController> translationsControllerProvider) {
    return new InjectedTranslationsController_MembersInjector(translationsControllerProvider);
  }

  @Override
  public void injectMembers(InjectedTranslationsController instance) {
    // The Provider is asked again on each call, so nothing is cached here between injections.
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectTranslationsController(InjectedTranslationsController instance, TranslationsController translationsController) {
    // The public field is written as is, and a null from the provider is stored without a check.
    instance.translationsController = translationsController;
  }
}
