/*
 * Sets the translationsController field of a TutorialAdapter for Dagger. The injector keeps one
 * provider. Each injectMembers call pulls a value from it and assigns it through the static
 * injectTranslationsController, which can also be called on its own with any instance.
 */
package com.mirovan.android.modules.tutorial;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialAdapter_MembersInjector implements MembersInjector<TutorialAdapter> {
  private final Provider<TranslationsController> translationsControllerProvider;

  public TutorialAdapter_MembersInjector(
      Provider<TranslationsController> translationsControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<TutorialAdapter> create(
      Provider<TranslationsController> translationsControllerProvider) {
    return new TutorialAdapter_MembersInjector(translationsControllerProvider);
  }

  @Override
  public void injectMembers(TutorialAdapter instance) {
    // Calls the provider once per injected adapter; whether that value is shared depends on the
    // provider's binding scope.
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectTranslationsController(TutorialAdapter instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
