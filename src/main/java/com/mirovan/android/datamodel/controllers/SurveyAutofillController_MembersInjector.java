/*
 * Assigns the ten injected fields of an existing SurveyAutofillController for Dagger. An instance
 * built with the given providers pulls one value from each in injectMembers and writes it straight
 * into the matching protected field. The static inject methods do the same for a single field and
 * are shared with SurveyAutofillController_Factory, so both paths set the fields the same way.
 * Each provider's get() is called again on every injectMembers call.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyAutofillController_MembersInjector implements MembersInjector<SurveyAutofillController> {
  /**
   * Holds the source for each field; nothing is read from these until injectMembers runs.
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
   * Only stores the providers; no dependency is resolved while building the injector.
   */
  public SurveyAutofillController_MembersInjector(
      Provider<AmiBaseController> amiBaseControllerProvider,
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

  /**
   * Returns a new injector per call, typed as the MembersInjector interface, over the same ten
   * providers.
   */
  public static MembersInjector<SurveyAutofillController> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<FormulaInterpretor> formulaInterpretorProvider, Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<PropertyFetcher> propertyFetcherProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new SurveyAutofillController_MembersInjector(amiBaseControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, amiRefControllerProvider, formulaInterpretorProvider, loggerProvider, markerControllerProvider, propertyFetcherProvider, surveyControllerProvider, tamiControllerProvider);
  }

  @Override
  public void injectMembers(SurveyAutofillController instance) {
    // Fields are set one after another in this fixed order. A provider that throws leaves the
    // fields after it unassigned while the ones before stay set.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectFormulaInterpretor(instance, formulaInterpretorProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectPropertyFetcher(instance, propertyFetcherProvider.get());
    injectSurveyController(instance, surveyControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
  }

  /**
   * Writes the field directly; this works only because the target field is protected and this
   * class shares its package. The other static inject methods below follow the same pattern.
   */
  public static void injectAmiBaseController(SurveyAutofillController instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerLazyCacheController(SurveyAutofillController instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiDictController(SurveyAutofillController instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiRefController(SurveyAutofillController instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectFormulaInterpretor(SurveyAutofillController instance,
      FormulaInterpretor formulaInterpretor) {
    instance.formulaInterpretor = formulaInterpretor;
  }

  /**
   * Same direct assignment for the logger used by both fill methods and by the formula callbacks.
   */
  public static void injectLogger(SurveyAutofillController instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectMarkerController(SurveyAutofillController instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectPropertyFetcher(SurveyAutofillController instance,
      PropertyFetcher propertyFetcher) {
    instance.propertyFetcher = propertyFetcher;
  }

  public static void injectSurveyController(SurveyAutofillController instance,
      SurveyController surveyController) {
    instance.surveyController = surveyController;
  }

  public static void injectTamiController(SurveyAutofillController instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }
}
