/*
 * Dagger factory that builds PropertyFetcher from eight providers, one per constructor argument.
 * Each call to get() reads every provider once and passes the results to newInstance, which calls
 * the constructor in its parameter order. The factory caches nothing itself, so each get() builds
 * a new PropertyFetcher and asks the providers again.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyFetcher_Factory implements Factory<PropertyFetcher> {
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public PropertyFetcher_Factory(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Resolves all eight dependencies at the moment of the call, in the same order as the
   * constructor's parameters.
   */
  @Override
  public PropertyFetcher get() {
    return newInstance(
        amiBaseControllerProvider.get(),
        amiControllerProvider.get(),
        amiDictControllerProvider.get(),
        amiRefControllerProvider.get(),
        loggerProvider.get(),
        markerControllerProvider.get(),
        tamiControllerProvider.get(),
        translationsControllerProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory without reading any of them.
   */
  public static PropertyFetcher_Factory create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new PropertyFetcher_Factory(
        amiBaseControllerProvider,
        amiControllerProvider,
        amiDictControllerProvider,
        amiRefControllerProvider,
        loggerProvider,
        markerControllerProvider,
        tamiControllerProvider,
        translationsControllerProvider);
  }

  /**
   * Builds a PropertyFetcher straight from already-resolved dependencies, without providers; get()
   * delegates here, so both routes share one construction path.
   */
  public static PropertyFetcher newInstance(
      AmiBaseController amiBaseController,
      AmiController amiController,
      AmiDictController amiDictController,
      AmiRefController amiRefController,
      Logger logger,
      MarkerController markerController,
      TamiController tamiController,
      TranslationsController translationsController) {
    return new PropertyFetcher(
        amiBaseController,
        amiController,
        amiDictController,
        amiRefController,
        logger,
        markerController,
        tamiController,
        translationsController);
  }
}
