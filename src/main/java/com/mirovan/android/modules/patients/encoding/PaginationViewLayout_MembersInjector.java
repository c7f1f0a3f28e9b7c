/*
 * Dagger members injector for PaginationViewLayout: injectMembers takes a TranslationsController
 * from the provider and assigns it to the view's translationsController field.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaginationViewLayout_MembersInjector implements MembersInjector<PaginationViewLayout> {
  private final Provider<TranslationsController> translationsControllerProvider;

  public PaginationViewLayout_MembersInjector(
      Provider<TranslationsController> translationsControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<PaginationViewLayout> create(
      Provider<TranslationsController> translationsControllerProvider) {
    return new PaginationViewLayout_MembersInjector(translationsControllerProvider);
  }

  @Override
  public void injectMembers(PaginationViewLayout instance) {
    // get() is called on each injection, so whether views share one controller depends on the
    // provider.
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectTranslationsController(PaginationViewLayout instance,
      TranslationsController translationsController) {
    // Writes the field directly, which is possible because the field is not private and this class
    // is in the same package.
    instance.translationsController = translationsController;
  }
}
