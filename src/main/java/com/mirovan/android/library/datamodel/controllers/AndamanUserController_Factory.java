/*
 * Builds AndamanUserController instances for Dagger injection. It holds one Provider for each
 * constructor dependency, and each get call asks every provider for a value and passes the values
 * in constructor order to newInstance, which calls the constructor directly. create only wraps the
 * six providers. The factory itself keeps no instance, so each get call builds a new controller.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The six provider fields match the controller constructor's parameters one for one.
 */
public final class AndamanUserController_Factory implements Factory<AndamanUserController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanContextService> andamanContextServiceProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public AndamanUserController_Factory(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.andamanContextServiceProvider = andamanContextServiceProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * The providers are queried on every call, so their own scoping decides whether dependencies are
   * shared.
   */
  @Override
  public AndamanUserController get() {
    return newInstance(
        loggerProvider.get(),
        andamanContextServiceProvider.get(),
        deviceControllerProvider.get(),
        identifierControllerProvider.get(),
        ruleControllerProvider.get(),
        translationsControllerProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling any of them.
   */
  public static AndamanUserController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new AndamanUserController_Factory(
        loggerProvider,
        andamanContextServiceProvider,
        deviceControllerProvider,
        identifierControllerProvider,
        ruleControllerProvider,
        translationsControllerProvider);
  }

  /**
   * Builds a controller from ready values, bypassing the providers; the argument order must match
   * the constructor.
   */
  public static AndamanUserController newInstance(
      Logger logger,
      AndamanContextService andamanContextService,
      DeviceController deviceController,
      IdentifierController identifierController,
      RuleController ruleController,
      TranslationsController translationsController) {
    return new AndamanUserController(
        logger,
        andamanContextService,
        deviceController,
        identifierController,
        ruleController,
        translationsController);
  }
}
