/*
 * Creates ValueCategoriesController instances for Dagger from six providers, one per constructor
 * argument. get() pulls a value from every provider and hands them to newInstance, which calls the
 * constructor with the same parameter order. create() only wraps the providers in a new factory.
 * Nothing is cached here, so each get() call builds a new controller and asks each provider once;
 * keeping a single instance must be handled by the providers or by the component that uses this
 * factory.
 */
package com.mirovan.android.common;

import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValueCategoriesController_Factory implements Factory<ValueCategoriesController> {
  /**
   * Providers are stored rather than resolved, so dependencies are fetched at each get() call and
   * not when the factory is constructed.
   */
  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<FormulaInterpretor> formulaInterpretorProvider;

  private final Provider<com.mirovan.android.library.core.log.Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  public ValueCategoriesController_Factory(Provider<AmiDictController> amiDictControllerProvider,
      Provider<FormulaInterpretor> formulaInterpretorProvider, Provider<com.mirovan.android.library.core.log.Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.formulaInterpretorProvider = formulaInterpretorProvider;
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  @Override
  public ValueCategoriesController get() {
    // Each Provider.get() is called in constructor-parameter order on every invocation, so one
    // invocation yields exactly one new controller.
    return newInstance(amiDictControllerProvider.get(), formulaInterpretorProvider.get(), loggerProvider.get(), markerControllerProvider.get(), objectMapperProvider.get(), unitSystemControllerProvider.get());
  }

  public static ValueCategoriesController_Factory create(
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<FormulaInterpretor> formulaInterpretorProvider, Provider<com.mirovan.android.library.core.log.Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    return new ValueCategoriesController_Factory(amiDictControllerProvider, formulaInterpretorProvider, loggerProvider, markerControllerProvider, objectMapperProvider, unitSystemControllerProvider);
  }

  /**
   * Builds the controller straight from instances already at hand, without going through any
   * provider.
   */
  public static ValueCategoriesController newInstance(AmiDictController amiDictController,
      FormulaInterpretor formulaInterpretor, com.mirovan.android.library.core.log.Logger logger, MarkerController markerController,
      ObjectMapper objectMapper, UnitSystemController unitSystemController) {
    return new ValueCategoriesController(amiDictController, formulaInterpretor, logger, markerController, objectMapper, unitSystemController);
  }
}
