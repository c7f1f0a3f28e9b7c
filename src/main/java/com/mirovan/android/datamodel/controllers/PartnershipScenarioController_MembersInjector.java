/*
 * Sets the dependency fields of an already built PartnershipScenarioController through Dagger's
 * MembersInjector contract. The injector holds six providers, and injectMembers hands a value from
 * each one to a matching static setter that writes the controller's field directly. The partners
 * and EHR services are wrapped as Lazy handles, so they are resolved on first use rather than
 * during injection. The logger, object mapper, synchro controller and translations controller are
 * fetched at once. The setters are public and static, so other code can set a single field without
 * an injector instance.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.controllers.PartnersService;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PartnershipScenarioController_MembersInjector implements MembersInjector<PartnershipScenarioController> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again; whether
   * that yields a fresh or shared object depends on how each provider is bound.
   */
  private final Provider<PartnersService> partnersServiceProvider;

  private final Provider<AndamanEhrService> andamanEhrServiceProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<SynchroController> synchroControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public PartnershipScenarioController_MembersInjector(
      Provider<PartnersService> partnersServiceProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider, Provider<Logger> loggerProvider,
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
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<PartnershipScenarioController> create(
      Provider<PartnersService> partnersServiceProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider, Provider<Logger> loggerProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SynchroController> synchroControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new PartnershipScenarioController_MembersInjector(partnersServiceProvider, andamanEhrServiceProvider, loggerProvider, objectMapperProvider, synchroControllerProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(PartnershipScenarioController instance) {
    // DoubleCheck.lazy gives a Lazy that calls the provider at most once, on its first get, and
    // caches that result, so building either service is deferred past injection.
    injectPartnersService(instance, DoubleCheck.lazy(partnersServiceProvider));
    injectAndamanEhrService(instance, DoubleCheck.lazy(andamanEhrServiceProvider));
    // These four are resolved eagerly; if one provider throws, injection stops and the fields
    // already written stay set.
    injectLogger(instance, loggerProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectSynchroController(instance, synchroControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the controller's fields must be visible from
   * this package.
   */
  public static void injectPartnersService(PartnershipScenarioController instance,
      Lazy<PartnersService> partnersService) {
    instance.partnersService = partnersService;
  }

  public static void injectAndamanEhrService(PartnershipScenarioController instance,
      Lazy<AndamanEhrService> andamanEhrService) {
    instance.andamanEhrService = andamanEhrService;
  }

  public static void injectLogger(PartnershipScenarioController instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectObjectMapper(PartnershipScenarioController instance,
      ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectSynchroController(PartnershipScenarioController instance,
      SynchroController synchroController) {
    instance.synchroController = synchroController;
  }

  public static void injectTranslationsController(PartnershipScenarioController instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
