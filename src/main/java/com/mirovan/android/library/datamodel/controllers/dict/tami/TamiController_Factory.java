/*
 * Dagger factory that builds TamiController instances from providers of its five dependencies.
 * Each get() call constructs a new TamiController, pulling current instances of four dependencies
 * and wrapping the AmiDictController provider in a Lazy. The static create and newInstance methods
 * offer the same construction without an existing factory or without providers.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TamiController_Factory implements Factory<TamiController> {
  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<FilterController> filterControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  public TamiController_Factory(Provider<AmiDictController> amiDictControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.filterControllerProvider = filterControllerProvider;
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  @Override
  public TamiController get() {
    // DoubleCheck.lazy defers the AmiDictController provider call until Lazy.get() is first used
    // and then reuses that instance, which matches the Lazy constructor parameter of
    // TamiController.
    return newInstance(DoubleCheck.lazy(amiDictControllerProvider), filterControllerProvider.get(), loggerProvider.get(), markerControllerProvider.get(), unitSystemControllerProvider.get());
  }

  public static TamiController_Factory create(Provider<AmiDictController> amiDictControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    return new TamiController_Factory(amiDictControllerProvider, filterControllerProvider, loggerProvider, markerControllerProvider, unitSystemControllerProvider);
  }

  /**
   * Builds a TamiController straight from ready dependencies, with no providers involved.
   */
  public static TamiController newInstance(
      Lazy<AmiDictController> amiDictController, FilterController filterController,
      Logger logger, MarkerController markerController,
      UnitSystemController unitSystemController) {
    return new TamiController(amiDictController, filterController, logger, markerController, unitSystemController);
  }
}
