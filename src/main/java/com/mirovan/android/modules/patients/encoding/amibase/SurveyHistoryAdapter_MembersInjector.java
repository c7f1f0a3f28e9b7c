/*
 * Fills SurveyHistoryAdapter's three controller fields from Dagger providers. One Provider is kept
 * per controller. injectMembers asks each provider for a value and hands it to a static helper,
 * which writes the adapter's protected field directly. The adapter's constructor depends on this
 * having happened through its component before getView runs.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyHistoryAdapter_MembersInjector implements MembersInjector<SurveyHistoryAdapter> {
  private final Provider<AndamanUserController> andamanUserControllerProvider;
  private final Provider<SurveyController> surveyControllerProvider;
  private final Provider<TranslationsController> translationsControllerProvider;

  public SurveyHistoryAdapter_MembersInjector(
    Provider<AndamanUserController> andamanUserControllerProvider,
    Provider<SurveyController> surveyControllerProvider,
    Provider<TranslationsController> translationsControllerProvider) {
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same three providers, in the same order.
   */
  public static MembersInjector<SurveyHistoryAdapter> create(
    Provider<AndamanUserController> andamanUserControllerProvider,
    Provider<SurveyController> surveyControllerProvider,
    Provider<TranslationsController> translationsControllerProvider) {
    return new SurveyHistoryAdapter_MembersInjector(
      andamanUserControllerProvider, surveyControllerProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(SurveyHistoryAdapter instance) {
  // get() is called again on every injectMembers call; whether each adapter receives a shared or a
  // fresh controller depends on how the provider is bound.
  injectAndamanUserController(instance, andamanUserControllerProvider.get());
  injectSurveyController(instance, surveyControllerProvider.get());
  injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * This helper and the two below it assign only one field each, so a caller can set a single
   * controller without going through a provider.
   */
  public static void injectAndamanUserController(SurveyHistoryAdapter instance,
    AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectSurveyController(SurveyHistoryAdapter instance,
    SurveyController surveyController) {
    instance.surveyController = surveyController;
  }

  public static void injectTranslationsController(SurveyHistoryAdapter instance,
    TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
