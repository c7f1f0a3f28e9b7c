/*
 * Creates AreaController objects by pulling a FilterController, a Logger and a MarkerController
 * from their providers and passing them to the constructor. All three are resolved at once, so
 * none of them is deferred the way the Lazy fields set by FilterController_Factory are.
 */
package com.mirovan.android.library.datamodel.controllers.dict.gui;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaController_Factory implements Factory<AreaController> {
  private final Provider<FilterController> filterControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  public AreaController_Factory(Provider<FilterController> filterControllerProvider,
      Provider<Logger> loggerProvider, Provider<MarkerController> markerControllerProvider) {
    this.filterControllerProvider = filterControllerProvider;
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
  }

  /**
   * get() itself caches nothing, so each call constructs a new AreaController.
   */
  @Override
  public AreaController get() {
    return newInstance(filterControllerProvider.get(), loggerProvider.get(), markerControllerProvider.get());
  }

  public static AreaController_Factory create(Provider<FilterController> filterControllerProvider,
      Provider<Logger> loggerProvider, Provider<MarkerController> markerControllerProvider) {
    return new AreaController_Factory(filterControllerProvider, loggerProvider, markerControllerProvider);
  }

  /**
   * AreaController is package-private, so this factory can build it only because it sits in the
   * same package.
   */
  public static AreaController newInstance(FilterController filterController, Logger logger,
      MarkerController markercontroller) {
    return new AreaController(filterController, logger, markercontroller);
  }
}
