/*
 * Sets the translations controller field of an EnhancedRecyclerViewHeaders from a provider;
 * injectMembers asks the provider on each call, and the static helper lets a caller set the field
 * with a controller it already holds.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnhancedRecyclerViewHeaders_MembersInjector
    implements MembersInjector<EnhancedRecyclerViewHeaders> {
  private final Provider<TranslationsController> translationsControllerProvider;

  public EnhancedRecyclerViewHeaders_MembersInjector(
      Provider<TranslationsController> translationsControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<EnhancedRecyclerViewHeaders> create(
      Provider<TranslationsController> translationsControllerProvider) {
    return new EnhancedRecyclerViewHeaders_MembersInjector(translationsControllerProvider);
  }

  @Override
  public void injectMembers(EnhancedRecyclerViewHeaders instance) {
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares the package of the
   * view.
   */
  public static void injectTranslationsController(
      EnhancedRecyclerViewHeaders instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
