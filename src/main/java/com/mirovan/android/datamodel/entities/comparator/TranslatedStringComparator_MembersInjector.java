/*
 * Sets the one @Inject field of TranslatedStringComparator from a Dagger provider. injectMembers
 * fetches a controller from the provider on each call and writes it straight into the protected
 * field, which is possible because both classes share a package. The static create factory and
 * injectTranslationsController let a component build the injector or set the field without first
 * holding an injector instance.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslatedStringComparator_MembersInjector implements MembersInjector<TranslatedStringComparator> {
  private final Provider<TranslationsController> translationsControllerProvider;

  public TranslatedStringComparator_MembersInjector(Provider<TranslationsController> translationsControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<TranslatedStringComparator> create(Provider<TranslationsController> translationsControllerProvider) {
    return new TranslatedStringComparator_MembersInjector(translationsControllerProvider);
  }

  @Override
  public void injectMembers(TranslatedStringComparator instance) {
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectTranslationsController(TranslatedStringComparator instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
