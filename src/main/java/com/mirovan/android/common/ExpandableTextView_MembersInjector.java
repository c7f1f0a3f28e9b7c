/*
 * Dagger members injector that fills the injected translations controller field of an
 * ExpandableTextView; each injectMembers call takes a value from the provider and writes it
 * straight into the instance's field.
 */
package com.mirovan.android.common;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpandableTextView_MembersInjector implements MembersInjector<ExpandableTextView> {
  private final Provider<TranslationsController> translationsControllerProvider;

  public ExpandableTextView_MembersInjector(
      Provider<TranslationsController> translationsControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<ExpandableTextView> create(
      Provider<TranslationsController> translationsControllerProvider) {
    return new ExpandableTextView_MembersInjector(translationsControllerProvider);
  }

  @Override
  public void injectMembers(ExpandableTextView instance) {
    // The provider is asked again on every call, so whether two views share one controller depends
    // on that provider, not on this class.
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectTranslationsController(ExpandableTextView instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
