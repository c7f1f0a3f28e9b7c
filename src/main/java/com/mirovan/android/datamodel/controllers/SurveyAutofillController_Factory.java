/*
 * Builds SurveyAutofillController instances for Dagger. It holds one Provider per injected
 * dependency and, on each get(), calls the no-argument constructor and then fills every field
 * through the static setters of SurveyAutofillController_MembersInjector. Providers are queried
 * only inside get(), so dependencies are resolved when an instance is requested, not when the
 * factory is built.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyAutofillController_Factory implements Factory<SurveyAutofillController> {
  /**
   * Each Provider field matches one protected field of SurveyAutofillController, and all ten are
   * fixed at construction.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<FormulaInterpretor> formulaInterpretorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<PropertyFetcher> propertyFetcherProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * Only stores the providers; none is called here, so building the factory triggers no dependency
   * lookups.
   */
  public SurveyAutofillController_Factory(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<FormulaInterpretor> formulaInterpretorProvider, Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<PropertyFetcher> propertyFetcherProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.formulaInterpretorProvider = formulaInterpretorProvider;
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.propertyFetcherProvider = propertyFetcherProvider;
    this.surveyControllerProvider = surveyControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  @Override
  public SurveyAutofillController get() {
    // The instance is built first with its fields null and only usable after the ten assignments
    // below.
    SurveyAutofillController instance = newInstance();
    // Every call to get() asks each provider once and assigns the result, following the field
    // order of the injector. Any scoping such as reuse of one controller depends on the providers
    // passed in.
    SurveyAutofillController_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    SurveyAutofillController_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    SurveyAutofillController_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    SurveyAutofillController_MembersInjector.injectAmiRefController(instance, amiRefControllerProvider.get());
    SurveyAutofillController_MembersInjector.injectFormulaInterpretor(instance, formulaInterpretorProvider.get());
    SurveyAutofillController_MembersInjector.injectLogger(instance, loggerProvider.get());
    SurveyAutofillController_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    SurveyAutofillController_MembersInjector.injectPropertyFetcher(instance, propertyFetcherProvider.get());
    SurveyAutofillController_MembersInjector.injectSurveyController(instance, surveyControllerProvider.get());
    SurveyAutofillController_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, returning a new factory for the given
   * providers on each call.
   */
  public static SurveyAutofillController_Factory create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<FormulaInterpretor> formulaInterpretorProvider, Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<PropertyFetcher> propertyFetcherProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new SurveyAutofillController_Factory(amiBaseControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, amiRefControllerProvider, formulaInterpretorProvider, loggerProvider, markerControllerProvider, propertyFetcherProvider, surveyControllerProvider, tamiControllerProvider);
  }

  /**
   * Plain constructor call with no injection; callers must fill the fields themselves, for example
   * through the members injector.
   */
  public static SurveyAutofillController newInstance() {
    return new SurveyAutofillController();
  }
}
