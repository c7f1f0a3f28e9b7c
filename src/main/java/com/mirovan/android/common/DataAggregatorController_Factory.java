/*
 * Dagger factory that builds DataAggregatorController from providers of its three dependencies.
 * Each get() call asks every provider for a value and passes the values to a new controller
 * through newInstance, so this class caches no instance. The static create builds the factory
 * itself from the three providers.
 */
package com.mirovan.android.common;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataAggregatorController_Factory implements Factory<DataAggregatorController> {
  /**
   * Providers are only stored here; they are queried in get().
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<FormulaInterpretor> formulaInterpretorProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  public DataAggregatorController_Factory(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<FormulaInterpretor> formulaInterpretorProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.formulaInterpretorProvider = formulaInterpretorProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  @Override
  public DataAggregatorController get() {
    // Fetches all three dependencies, in constructor-parameter order, on every call.
    return newInstance(amiBaseControllerProvider.get(), formulaInterpretorProvider.get(), unitSystemControllerProvider.get());
  }

  public static DataAggregatorController_Factory create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<FormulaInterpretor> formulaInterpretorProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    return new DataAggregatorController_Factory(amiBaseControllerProvider, formulaInterpretorProvider, unitSystemControllerProvider);
  }

  /**
   * Builds the controller directly from ready instances, without going through providers.
   */
  public static DataAggregatorController newInstance(AmiBaseController amiBaseController,
      FormulaInterpretor formulaInterpretor, UnitSystemController unitSystemController) {
    return new DataAggregatorController(amiBaseController, formulaInterpretor, unitSystemController);
  }
}
