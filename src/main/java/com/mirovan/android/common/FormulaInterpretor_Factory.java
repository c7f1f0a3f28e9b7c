/*
 * Supplies FormulaInterpretor instances to Dagger. The factory holds one Provider for each
 * constructor dependency. get() asks every provider for its current object and passes them to
 * newInstance, which calls the constructor in the same argument order. create builds the factory
 * from the providers, and newInstance can be called directly with ready-made controllers; each
 * get() constructs a new FormulaInterpretor.
 */
package com.mirovan.android.common;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.unit.UcumController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the object graph can request a FormulaInterpretor on demand.
 */
public final class FormulaInterpretor_Factory implements Factory<FormulaInterpretor> {
  /**
   * Providers are kept instead of the controllers themselves, so each dependency is fetched only
   * when get() runs.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<UcumController> ucumControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  public FormulaInterpretor_Factory(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UcumController> ucumControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.ucumControllerProvider = ucumControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  @Override
  public FormulaInterpretor get() {
    // Queries every provider once per call, then delegates to newInstance.
    return newInstance(amiBaseControllerProvider.get(), amiContainerControllerProvider.get(), amiContainerLazyCacheControllerProvider.get(), amiDictControllerProvider.get(), amiRefControllerProvider.get(), tamiControllerProvider.get(), ucumControllerProvider.get(), unitSystemControllerProvider.get());
  }

  public static FormulaInterpretor_Factory create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UcumController> ucumControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    // Only stores the providers; nothing is fetched until get() is called.
    return new FormulaInterpretor_Factory(amiBaseControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, amiRefControllerProvider, tamiControllerProvider, ucumControllerProvider, unitSystemControllerProvider);
  }

  public static FormulaInterpretor newInstance(AmiBaseController amiBaseController,
      AmiContainerController amiContainerController,
      AmiContainerLazyCacheController amiContainerLazyCacheController,
      AmiDictController amiDictController, AmiRefController amiRefController,
      TamiController tamiController, UcumController ucumController,
      UnitSystemController unitSystemController) {
    // The argument order follows the FormulaInterpretor constructor, so both must change together
    // when a dependency is added or removed.
    return new FormulaInterpretor(amiBaseController, amiContainerController, amiContainerLazyCacheController, amiDictController, amiRefController, tamiController, ucumController, unitSystemController);
  }
}
