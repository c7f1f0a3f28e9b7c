/*
 * Builds SelectionListController objects for Dagger from three providers, one for each constructor
 * argument.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectionListController_Factory implements Factory<SelectionListController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<SelectionListItemController> selectionListItemControllerProvider;

  public SelectionListController_Factory(Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<SelectionListItemController> selectionListItemControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.selectionListItemControllerProvider = selectionListItemControllerProvider;
  }

  /**
   * Each call pulls fresh values from the providers and creates a new controller; this factory
   * caches nothing.
   */
  @Override
  public SelectionListController get() {
    return newInstance(loggerProvider.get(), markerControllerProvider.get(), selectionListItemControllerProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory, the same as calling the
   * constructor.
   */
  public static SelectionListController_Factory create(Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<SelectionListItemController> selectionListItemControllerProvider) {
    return new SelectionListController_Factory(loggerProvider, markerControllerProvider, selectionListItemControllerProvider);
  }

  /**
   * Creates a controller directly from resolved values, skipping the providers; get() delegates
   * here.
   */
  public static SelectionListController newInstance(Logger logger,
      MarkerController markerController, SelectionListItemController selectionListItemController) {
    return new SelectionListController(logger, markerController, selectionListItemController);
  }
}
