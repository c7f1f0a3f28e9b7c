/*
 * Fills the four injected fields of OptInCallbackAsyncTask from providers. It holds one Provider
 * per dependency, and injectMembers takes a value from each and writes it straight into the task's
 * protected fields, which this class can reach because it shares the task's package. Each static
 * inject method sets a single field from a value the caller already has. The create method is a
 * static factory equal to calling the constructor.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AnyEndpointHttpClient;
import com.mirovan.android.library.network.controllers.PartnersService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptInCallbackAsyncTask_MembersInjector
    implements MembersInjector<OptInCallbackAsyncTask> {
  private final Provider<AnyEndpointHttpClient> anyEndpointHttpClientProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PartnersService> partnersServiceProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public OptInCallbackAsyncTask_MembersInjector(
      Provider<AnyEndpointHttpClient> anyEndpointHttpClientProvider,
      Provider<Logger> loggerProvider,
      Provider<PartnersService> partnersServiceProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.anyEndpointHttpClientProvider = anyEndpointHttpClientProvider;
    this.loggerProvider = loggerProvider;
    this.partnersServiceProvider = partnersServiceProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<OptInCallbackAsyncTask> create(
      Provider<AnyEndpointHttpClient> anyEndpointHttpClientProvider,
      Provider<Logger> loggerProvider,
      Provider<PartnersService> partnersServiceProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new OptInCallbackAsyncTask_MembersInjector(
        anyEndpointHttpClientProvider,
        loggerProvider,
        partnersServiceProvider,
        translationsControllerProvider);
  }

  @Override
  public void injectMembers(OptInCallbackAsyncTask instance) {
    instance.anyEndpointHttpClient = anyEndpointHttpClientProvider.get();
    instance.logger = loggerProvider.get();
    instance.partnersService = partnersServiceProvider.get();
    instance.translationsController = translationsControllerProvider.get();
  }

  /**
   * Sets only the HTTP client field; the three static setters below work the same way for their
   * own fields.
   */
  public static void injectAnyEndpointHttpClient(
      OptInCallbackAsyncTask instance, AnyEndpointHttpClient anyEndpointHttpClient) {
    instance.anyEndpointHttpClient = anyEndpointHttpClient;
  }

  public static void injectLogger(OptInCallbackAsyncTask instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPartnersService(
      OptInCallbackAsyncTask instance, PartnersService partnersService) {
    instance.partnersService = partnersService;
  }

  public static void injectTranslationsController(
      OptInCallbackAsyncTask instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
