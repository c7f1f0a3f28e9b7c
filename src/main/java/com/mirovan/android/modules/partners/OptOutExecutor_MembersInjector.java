/*
 * Fills the four injected fields of OptOutExecutor from providers. The injectMembers method takes
 * one value from each Provider and assigns it directly to the executor's protected fields, which
 * are reachable because both classes share a package. Each static inject method sets one field
 * from a value the caller already has. The create method is a static factory matching the
 * constructor.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.common.Logger;
import com.mirovan.android.library.network.controllers.AnyEndpointHttpClient;
import com.mirovan.android.library.network.controllers.PartnersService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class OptOutExecutor_MembersInjector implements MembersInjector<OptOutExecutor> {
  private final Provider<AnyEndpointHttpClient> anyEndpointHttpClientProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PartnersService> partnersServiceProvider;

  public OptOutExecutor_MembersInjector(
      Provider<AnyEndpointHttpClient> anyEndpointHttpClientProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Logger> loggerProvider,
      Provider<PartnersService> partnersServiceProvider) {
    this.anyEndpointHttpClientProvider = anyEndpointHttpClientProvider;
    this.eventBusProvider = eventBusProvider;
    this.loggerProvider = loggerProvider;
    this.partnersServiceProvider = partnersServiceProvider;
  }

  public static MembersInjector<OptOutExecutor> create(
      Provider<AnyEndpointHttpClient> anyEndpointHttpClientProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Logger> loggerProvider,
      Provider<PartnersService> partnersServiceProvider) {
    return new OptOutExecutor_MembersInjector(
        anyEndpointHttpClientProvider, eventBusProvider, loggerProvider, partnersServiceProvider);
  }

  @Override
  public void injectMembers(OptOutExecutor instance) {
    instance.anyEndpointHttpClient = anyEndpointHttpClientProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.logger = loggerProvider.get();
    instance.partnersService = partnersServiceProvider.get();
  }

  /**
   * Sets only the HTTP client; the three static setters below do the same for the event bus,
   * logger and partners service.
   */
  public static void injectAnyEndpointHttpClient(
      OptOutExecutor instance, AnyEndpointHttpClient anyEndpointHttpClient) {
    instance.anyEndpointHttpClient = anyEndpointHttpClient;
  }

  public static void injectEventBus(OptOutExecutor instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectLogger(OptOutExecutor instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPartnersService(
      OptOutExecutor instance, PartnersService partnersService) {
    instance.partnersService = partnersService;
  }
}
