/*
 * Fills the ten injected controller and logger fields of SurveyListAdapterHelper from javax.inject
 * providers. The providers are captured once, through the constructor or the static create
 * factory. injectMembers then asks each provider for a value and hands it to the matching static
 * setter. Because the setters write the helper's protected fields directly, this class must stay
 * in the helper's package. Every injectMembers call runs get on each provider again, so whether
 * instances are shared depends on the providers rather than on this class.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyListAdapterHelper_MembersInjector implements MembersInjector<SurveyListAdapterHelper> {
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<FormulaInterpretor> formulaInterpretorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Takes the providers in the same order as create and stores each one without calling it, so
   * nothing is resolved until injectMembers runs.
   */
  public SurveyListAdapterHelper_MembersInjector(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<FormulaInterpretor> formulaInterpretorProvider, Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.formulaInterpretorProvider = formulaInterpretorProvider;
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<SurveyListAdapterHelper> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<FormulaInterpretor> formulaInterpretorProvider, Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new SurveyListAdapterHelper_MembersInjector(amiBaseControllerProvider, amiDictControllerProvider, amiRefControllerProvider, andamanUserControllerProvider, formulaInterpretorProvider, loggerProvider, markerControllerProvider, surveyControllerProvider, tamiControllerProvider, translationsControllerProvider);
  }

  /**
   * The fields are set in alphabetical order of their types; each setter is a plain assignment, so
   * none depends on another. If a provider throws from get, the assignments after it do not run
   * and those fields stay unset.
   */
  @Override
  public void injectMembers(SurveyListAdapterHelper instance) {
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectFormulaInterpretor(instance, formulaInterpretorProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectSurveyController(instance, surveyControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Each static setter assigns exactly one field and can be called on its own to set a single
   * dependency without building the full injector.
   */
  public static void injectAmiBaseController(SurveyListAdapterHelper instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiDictController(SurveyListAdapterHelper instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiRefController(SurveyListAdapterHelper instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectAndamanUserController(SurveyListAdapterHelper instance,
      AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectFormulaInterpretor(SurveyListAdapterHelper instance,
      FormulaInterpretor formulaInterpretor) {
    instance.formulaInterpretor = formulaInterpretor;
  }

  /**
   * Plain assignment: a null logger is stored as it is, with no check here.
   */
  public static void injectLogger(SurveyListAdapterHelper instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectMarkerController(SurveyListAdapterHelper instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectSurveyController(SurveyListAdapterHelper instance,
      SurveyController surveyController) {
    instance.surveyController = surveyController;
  }

  public static void injectTamiController(SurveyListAdapterHelper instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  /**
   * Last setter that injectMembers calls; once it returns, all ten injected fields of the helper
   * have been assigned.
   */
  public static void injectTranslationsController(SurveyListAdapterHelper instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
