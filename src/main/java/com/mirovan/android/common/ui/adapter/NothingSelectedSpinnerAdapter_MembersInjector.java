/*
 * Fills the injectable translationsController field of a NothingSelectedSpinnerAdapter through
 * Dagger's MembersInjector contract. create wraps a provider. Each injectMembers call asks that
 * provider for a value and hands it to the static setter, which assigns the field.
 */
package com.mirovan.android.common.ui.adapter;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NothingSelectedSpinnerAdapter_MembersInjector implements MembersInjector<NothingSelectedSpinnerAdapter> {
  private final Provider<TranslationsController> translationsControllerProvider;

  public NothingSelectedSpinnerAdapter_MembersInjector(
      Provider<TranslationsController> translationsControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<NothingSelectedSpinnerAdapter> create(
      Provider<TranslationsController> translationsControllerProvider) {
    return new NothingSelectedSpinnerAdapter_MembersInjector(translationsControllerProvider);
  }

  @Override
  public void injectMembers(NothingSelectedSpinnerAdapter instance) {
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the field is protected and this class
   * sits in the same package.
   */
  public static void injectTranslationsController(NothingSelectedSpinnerAdapter instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
