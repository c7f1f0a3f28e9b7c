/*
 * Supplies InOutEntryHistoryController objects to Dagger by holding one Provider for each of the
 * controller's seven constructor dependencies. Nothing is looked up when the factory is built.
 * Each get() call asks every provider for a value and passes them, in the controller's constructor
 * order, to newInstance.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the dependency graph can call get() whenever it needs the
 * controller.
 */
public final class InOutEntryHistoryController_Factory implements Factory<InOutEntryHistoryController> {
  /**
   * Only providers are stored, never resolved values, so each dependency is looked up at the
   * moment get() runs.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<QualifierController> qualifierControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Stores the seven providers as given and calls get() on none of them.
   */
  public InOutEntryHistoryController_Factory(Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.qualifierControllerProvider = qualifierControllerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public InOutEntryHistoryController get() {
    // Every call resolves all seven providers again and builds a new controller, because nothing
    // in this class caches the result.
    return newInstance(loggerProvider.get(), amiBaseControllerProvider.get(), amiControllerProvider.get(), amiRefControllerProvider.get(), qualifierControllerProvider.get(), roleControllerProvider.get(), translationsControllerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, returning a factory that has not
   * yet resolved any provider.
   */
  public static InOutEntryHistoryController_Factory create(Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new InOutEntryHistoryController_Factory(loggerProvider, amiBaseControllerProvider, amiControllerProvider, amiRefControllerProvider, qualifierControllerProvider, roleControllerProvider, translationsControllerProvider);
  }

  /**
   * Builds the controller from dependencies the caller has already resolved, bypassing the
   * providers entirely; get() delegates here.
   */
  public static InOutEntryHistoryController newInstance(Logger logger,
      AmiBaseController amiBaseController, AmiController amiController,
      AmiRefController amiRefController, QualifierController qualifierController,
      RoleController roleController, TranslationsController translationsController) {
    return new InOutEntryHistoryController(logger, amiBaseController, amiController, amiRefController, qualifierController, roleController, translationsController);
  }
}
