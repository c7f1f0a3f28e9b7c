/*
 * Builds OldUnitSystemController for dependency injection from one Provider per constructor
 * argument. get() resolves the Logger and MarkerController providers at once and wraps the other
 * four with DoubleCheck.lazy. The controller therefore receives Lazy handles that call their
 * provider only on the first get() and reuse that result afterwards. create() builds the factory,
 * and newInstance() builds the controller from already-resolved arguments. get() keeps no
 * instance, so each call constructs a new controller.
 */
package com.mirovan.android.datamodel.controllers.unit;

import com.mirovan.android.common.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OldUnitSystemController_Factory implements Factory<OldUnitSystemController> {
  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<SelectionListItemController> selectionListItemControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<UcumController> ucumControllerProvider;

  public OldUnitSystemController_Factory(
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<SelectionListItemController> selectionListItemControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UcumController> ucumControllerProvider) {
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.selectionListItemControllerProvider = selectionListItemControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.ucumControllerProvider = ucumControllerProvider;
  }

  /**
   * The arguments must follow the constructor's parameter order, because two of the Lazy
   * parameters and the Provider fields differ only by type.
   */
  @Override
  public OldUnitSystemController get() {
    // Each DoubleCheck.lazy wrapper is made per call, so memoization is per controller and not
    // shared across get() calls.
    return newInstance(
        DoubleCheck.lazy(amiDictControllerProvider),
        loggerProvider.get(),
        markerControllerProvider.get(),
        DoubleCheck.lazy(selectionListItemControllerProvider),
        DoubleCheck.lazy(tamiControllerProvider),
        DoubleCheck.lazy(ucumControllerProvider));
  }

  public static OldUnitSystemController_Factory create(
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<SelectionListItemController> selectionListItemControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UcumController> ucumControllerProvider) {
    return new OldUnitSystemController_Factory(amiDictControllerProvider, loggerProvider, markerControllerProvider, selectionListItemControllerProvider, tamiControllerProvider, ucumControllerProvider);
  }

  public static OldUnitSystemController newInstance(
      Lazy<AmiDictController> amiDictController,
      Logger logger,
      MarkerController markerController,
      Lazy<SelectionListItemController> selectionListItemController,
      Lazy<TamiController> tamiController,
      Lazy<UcumController> ucumController) {
    // Kept static so callers holding resolved dependencies can build the controller without a
    // factory instance.
    return new OldUnitSystemController(amiDictController, logger, markerController, selectionListItemController, tamiController, ucumController);
  }
}
