/*
 * Supplies GoogleFitImportInserter objects for dependency injection. It keeps one Provider for
 * each of the inserter's nine constructor arguments, and get() asks every provider for a value and
 * passes them, in constructor order, to newInstance, which calls the constructor. The public
 * constructor and create build the same factory, while newInstance can also be called directly
 * when the arguments are already at hand.
 */
package com.mirovan.android.modules.partners.device.googlefit;

import android.content.Context;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleFitImportInserter_Factory implements Factory<GoogleFitImportInserter> {
  /**
   * Providers are held instead of values, so no dependency is obtained until get() is called.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiMappingController> amiMappingControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * Only stores the nine providers; nothing is resolved or checked here, so a null provider
   * surfaces only when get() calls it.
   */
  public GoogleFitImportInserter_Factory(Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiMappingController> amiMappingControllerProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiMappingControllerProvider = amiMappingControllerProvider;
    this.contextProvider = contextProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  @Override
  public GoogleFitImportInserter get() {
    // Every call resolves all nine providers and constructs a new inserter; the factory caches
    // nothing, so any sharing of instances comes from the providers themselves.
    return newInstance(
        loggerProvider.get(),
        amiBaseControllerProvider.get(),
        amiContainerControllerProvider.get(),
        amiDictControllerProvider.get(),
        amiMappingControllerProvider.get(),
        contextProvider.get(),
        preferenceControllerProvider.get(),
        identifierControllerProvider.get(),
        tamiControllerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static GoogleFitImportInserter_Factory create(Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiMappingController> amiMappingControllerProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new GoogleFitImportInserter_Factory(loggerProvider, amiBaseControllerProvider, amiContainerControllerProvider, amiDictControllerProvider, amiMappingControllerProvider, contextProvider, preferenceControllerProvider, identifierControllerProvider, tamiControllerProvider);
  }

  /**
   * Takes resolved values rather than providers, so an inserter can be built from objects the
   * caller already holds; they are passed straight to the constructor in the order listed.
   */
  public static GoogleFitImportInserter newInstance(Logger logger,
      AmiBaseController amiBaseController, AmiContainerController amiContainerController,
      AmiDictController amiDictController, AmiMappingController amiMappingController,
      Context context, PreferenceController preferenceController,
      IdentifierController identifierController, TamiController tamiController) {
    return new GoogleFitImportInserter(logger, amiBaseController, amiContainerController, amiDictController, amiMappingController, context, preferenceController, identifierController, tamiController);
  }
}
