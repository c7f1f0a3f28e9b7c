/*
 * Creates SelectionListItemController objects for Dagger from a single MarkerController provider.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectionListItemController_Factory implements Factory<SelectionListItemController> {
  private final Provider<MarkerController> markerControllerProvider;

  public SelectionListItemController_Factory(
      Provider<MarkerController> markerControllerProvider) {
    this.markerControllerProvider = markerControllerProvider;
  }

  /**
   * Every call builds a new controller from the provider's current value; no instance is kept.
   */
  @Override
  public SelectionListItemController get() {
    return newInstance(markerControllerProvider.get());
  }

  public static SelectionListItemController_Factory create(
      Provider<MarkerController> markerControllerProvider) {
    return new SelectionListItemController_Factory(markerControllerProvider);
  }

  public static SelectionListItemController newInstance(MarkerController markerController) {
    return new SelectionListItemController(markerController);
  }
}
