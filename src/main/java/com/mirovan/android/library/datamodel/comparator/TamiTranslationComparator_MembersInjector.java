/*
 * Fills the protected translationsController field of a TamiTranslationComparator for Dagger,
 * taking the value from a Provider each time injectMembers runs.
 */
package com.mirovan.android.library.datamodel.comparator;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TamiTranslationComparator_MembersInjector
    implements MembersInjector<TamiTranslationComparator> {
  /**
   * A Provider is kept instead of a controller, so the provider decides on each call whether an
   * injected comparator gets a new or a shared instance.
   */
  private final Provider<TranslationsController> translationsControllerProvider;

  public TamiTranslationComparator_MembersInjector(
      Provider<TranslationsController> translationsControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<TamiTranslationComparator> create(
      Provider<TranslationsController> translationsControllerProvider) {
    return new TamiTranslationComparator_MembersInjector(translationsControllerProvider);
  }

  @Override
  public void injectMembers(TamiTranslationComparator instance) {
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Assigns the field directly, which compiles because this class sits in the same package as the
   * comparator's protected field.
   */
  public static void injectTranslationsController(
      TamiTranslationComparator instance, TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
