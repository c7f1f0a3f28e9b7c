/*
 * Dagger factory that builds AmiContainerCacheController from six Providers. get() resolves the
 * logger and preference controller right away. The other four providers are wrapped with
 * DoubleCheck.lazy, which resolves each one on its first use and then returns the same instance,
 * matching the constructor's Lazy parameters. The static create() only stores providers, and
 * newInstance() builds a controller from dependencies the caller already holds.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiContainerCacheController_Factory implements Factory<AmiContainerCacheController> {
  /**
   * The providers are kept instead of their values, so each get() call asks them again.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public AmiContainerCacheController_Factory(
      Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public AmiContainerCacheController get() {
    // The argument order must match the constructor: logger, base controller, lazy cache
    // controller, preferences, registrar, translations.
    return newInstance(
        loggerProvider.get(),
        DoubleCheck.lazy(amiBaseControllerProvider),
        DoubleCheck.lazy(amiContainerLazyCacheControllerProvider),
        preferenceControllerProvider.get(),
        DoubleCheck.lazy(registrarControllerProvider),
        DoubleCheck.lazy(translationsControllerProvider));
  }

  /**
   * No provider is called here, so nothing is resolved until get() runs.
   */
  public static AmiContainerCacheController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new AmiContainerCacheController_Factory(
        loggerProvider,
        amiBaseControllerProvider,
        amiContainerLazyCacheControllerProvider,
        preferenceControllerProvider,
        registrarControllerProvider,
        translationsControllerProvider);
  }

  public static AmiContainerCacheController newInstance(
      Logger logger,
      Lazy<AmiBaseController> amiBaseController,
      Lazy<AmiContainerLazyCacheController> amiContainerLazyCacheController,
      PreferenceController preferenceController,
      Lazy<RegistrarController> registrarController,
      Lazy<TranslationsController> translationsController) {
    // Each call creates a new controller, and the constructor only stores what it receives.
    return new AmiContainerCacheController(
        logger,
        amiBaseController,
        amiContainerLazyCacheController,
        preferenceController,
        registrarController,
        translationsController);
  }
}
