/*
 * Sets the two @Inject fields of PropertyOrComparator from Dagger providers. injectMembers asks
 * each provider for a value on every call and assigns the fetcher before the translations
 * controller. The static inject methods write the protected fields directly, which works because
 * this class shares their package. The instance factory and the static setters can be used on
 * their own, for example by a component that already holds the dependencies.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyOrComparator_MembersInjector implements MembersInjector<PropertyOrComparator> {
  private final Provider<PropertyFetcher> propertyFetcherProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public PropertyOrComparator_MembersInjector(Provider<PropertyFetcher> propertyFetcherProvider, Provider<TranslationsController> translationsControllerProvider) {
    this.propertyFetcherProvider = propertyFetcherProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<PropertyOrComparator> create(Provider<PropertyFetcher> propertyFetcherProvider, Provider<TranslationsController> translationsControllerProvider) {
    return new PropertyOrComparator_MembersInjector(propertyFetcherProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(PropertyOrComparator instance) {
    injectPropertyFetcher(instance, propertyFetcherProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectPropertyFetcher(PropertyOrComparator instance, PropertyFetcher propertyFetcher) {
    instance.propertyFetcher = propertyFetcher;
  }

  public static void injectTranslationsController(PropertyOrComparator instance, TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
