/*
 * Fills the translations controller of an EnhancedWithEmptyView from a provider. injectMembers
 * asks the provider on every call and passes the value to the static setter, which callers can
 * also use directly with a controller they already hold.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnhancedWithEmptyView_MembersInjector
    implements MembersInjector<EnhancedWithEmptyView> {
  private final Provider<TranslationsController> translationsControllerProvider;

  public EnhancedWithEmptyView_MembersInjector(
      Provider<TranslationsController> translationsControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<EnhancedWithEmptyView> create(
      Provider<TranslationsController> translationsControllerProvider) {
    return new EnhancedWithEmptyView_MembersInjector(translationsControllerProvider);
  }

  @Override
  public void injectMembers(EnhancedWithEmptyView instance) {
    // The view's init calls getTranslation on this field right after its inject call, so a null
    // here would fail there.
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectTranslationsController(
      EnhancedWithEmptyView instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
