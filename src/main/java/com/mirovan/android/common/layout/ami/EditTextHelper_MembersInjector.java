/*
 * Sets the translations controller on an EditTextHelper from a Dagger Provider, assigning the
 * protected field directly through package access.
 */
package com.mirovan.android.common.layout.ami;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTextHelper_MembersInjector implements MembersInjector<EditTextHelper> {
  private final Provider<TranslationsController> translationsControllerProvider;

  public EditTextHelper_MembersInjector(
      Provider<TranslationsController> translationsControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<EditTextHelper> create(
      Provider<TranslationsController> translationsControllerProvider) {
    return new EditTextHelper_MembersInjector(translationsControllerProvider);
  }

  @Override
  public void injectMembers(EditTextHelper instance) {
    // Asks the provider for a controller on every injection, so each helper gets whatever instance
    // the provider returns at that moment.
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectTranslationsController(EditTextHelper instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
