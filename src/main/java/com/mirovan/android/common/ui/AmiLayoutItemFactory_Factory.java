/*
 * Dagger factory that builds an AmiLayoutItemFactory from four controller providers. get() pulls
 * one instance from each provider and passes them, in constructor order, to newInstance. create()
 * wraps the providers in a factory, and newInstance can be called directly when the controllers
 * are already at hand.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.modules.patients.encoding.EncodingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiLayoutItemFactory_Factory implements Factory<AmiLayoutItemFactory> {
  /**
   * Providers are stored rather than resolved, so each controller is looked up only when get()
   * runs.
   */
  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  public AmiLayoutItemFactory_Factory(Provider<AmiDictController> amiDictControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  @Override
  public AmiLayoutItemFactory get() {
    // Each call asks every provider again and returns a new AmiLayoutItemFactory; whether the
    // controllers are shared depends on how the providers are scoped.
    return newInstance(amiDictControllerProvider.get(), encodingControllerProvider.get(), markerControllerProvider.get(), tamiControllerProvider.get());
  }

  public static AmiLayoutItemFactory_Factory create(
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new AmiLayoutItemFactory_Factory(amiDictControllerProvider, encodingControllerProvider, markerControllerProvider, tamiControllerProvider);
  }

  public static AmiLayoutItemFactory newInstance(AmiDictController amiDictController,
      EncodingController encodingController, MarkerController markerController,
      TamiController tamiController) {
    // Argument order must match the AmiLayoutItemFactory constructor: amiDict, encoding, marker,
    // then tami controller.
    return new AmiLayoutItemFactory(amiDictController, encodingController, markerController, tamiController);
  }
}
