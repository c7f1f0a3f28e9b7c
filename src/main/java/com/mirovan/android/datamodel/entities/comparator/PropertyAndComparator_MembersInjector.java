/*
 * Dagger members injector that fills the three @Inject fields of PropertyAndComparator: logger,
 * property fetcher and translations controller. create only wraps the providers. injectMembers
 * then calls get on each provider and hands the result to the matching static setter, which writes
 * the protected field directly; that is why this class lives in the same package.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyAndComparator_MembersInjector implements MembersInjector<PropertyAndComparator> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PropertyFetcher> propertyFetcherProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public PropertyAndComparator_MembersInjector(Provider<Logger> loggerProvider, Provider<PropertyFetcher> propertyFetcherProvider, Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.propertyFetcherProvider = propertyFetcherProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<PropertyAndComparator> create(Provider<Logger> loggerProvider, Provider<PropertyFetcher> propertyFetcherProvider, Provider<TranslationsController> translationsControllerProvider) {
    return new PropertyAndComparator_MembersInjector(loggerProvider, propertyFetcherProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(PropertyAndComparator instance) {
    injectLogger(instance, loggerProvider.get());
    injectPropertyFetcher(instance, propertyFetcherProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Static so a caller can set one field without building the whole injector.
   */
  public static void injectLogger(PropertyAndComparator instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPropertyFetcher(PropertyAndComparator instance,
      PropertyFetcher propertyFetcher) {
    instance.propertyFetcher = propertyFetcher;
  }

  public static void injectTranslationsController(PropertyAndComparator instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
