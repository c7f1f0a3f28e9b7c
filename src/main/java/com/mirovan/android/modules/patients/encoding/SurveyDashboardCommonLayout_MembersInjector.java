/*
 * Sets the one injected field of a SurveyDashboardCommonLayout, translationsController, from a
 * Dagger provider. injectMembers calls get on the provider and passes the value to the static
 * setter, which assigns it as given, null included.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyDashboardCommonLayout_MembersInjector implements MembersInjector<SurveyDashboardCommonLayout> {
  private final Provider<TranslationsController> translationsControllerProvider;

  public SurveyDashboardCommonLayout_MembersInjector(
      Provider<TranslationsController> translationsControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<SurveyDashboardCommonLayout> create(
      Provider<TranslationsController> translationsControllerProvider) {
    return new SurveyDashboardCommonLayout_MembersInjector(translationsControllerProvider);
  }

  /**
   * A null provider stored by the constructor fails here with NullPointerException.
   */
  @Override
  public void injectMembers(SurveyDashboardCommonLayout instance) {
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectTranslationsController(SurveyDashboardCommonLayout instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
