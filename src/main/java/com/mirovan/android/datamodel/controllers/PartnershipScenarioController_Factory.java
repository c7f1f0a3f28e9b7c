/*
 * Builds PartnershipScenarioController instances for Dagger from six providers, one per injected
 * dependency. The constructor and create only store the providers, so nothing is resolved until
 * get(). Each get() makes a new controller through newInstance and then fills its fields through
 * PartnershipScenarioController_MembersInjector, so the fields are set only after the controller's
 * empty constructor has run.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.controllers.PartnersService;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnershipScenarioController_Factory
    implements Factory<PartnershipScenarioController> {
  private final Provider<PartnersService> partnersServiceProvider;

  private final Provider<AndamanEhrService> andamanEhrServiceProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<SynchroController> synchroControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Providers are kept as given and none is called here, so building the factory does not build
   * any dependency.
   */
  public PartnershipScenarioController_Factory(
      Provider<PartnersService> partnersServiceProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<Logger> loggerProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SynchroController> synchroControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.partnersServiceProvider = partnersServiceProvider;
    this.andamanEhrServiceProvider = andamanEhrServiceProvider;
    this.loggerProvider = loggerProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.synchroControllerProvider = synchroControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * The two service providers are wrapped with DoubleCheck.lazy, so each is resolved on the
   * controller's first get() of that Lazy and then reused. Logger, object mapper, synchro
   * controller and translations controller are fetched at once. Injection order does not matter,
   * since the controller's constructor does nothing.
   */
  @Override
  public PartnershipScenarioController get() {
    PartnershipScenarioController instance = newInstance();
    PartnershipScenarioController_MembersInjector.injectPartnersService(instance, DoubleCheck.lazy(partnersServiceProvider));
    PartnershipScenarioController_MembersInjector.injectAndamanEhrService(instance, DoubleCheck.lazy(andamanEhrServiceProvider));
    PartnershipScenarioController_MembersInjector.injectLogger(instance, loggerProvider.get());
    PartnershipScenarioController_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    PartnershipScenarioController_MembersInjector.injectSynchroController(instance, synchroControllerProvider.get());
    PartnershipScenarioController_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  public static PartnershipScenarioController_Factory create(
      Provider<PartnersService> partnersServiceProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<Logger> loggerProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SynchroController> synchroControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new PartnershipScenarioController_Factory(partnersServiceProvider, andamanEhrServiceProvider, loggerProvider, objectMapperProvider, synchroControllerProvider, translationsControllerProvider);
  }

  /**
   * Creates a bare controller with every injected field still null; callers must inject the fields
   * before use, as get() does.
   */
  public static PartnershipScenarioController newInstance() {
    return new PartnershipScenarioController();
  }
}
