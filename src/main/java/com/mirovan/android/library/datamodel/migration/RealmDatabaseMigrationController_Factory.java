/*
 * Dagger factory for RealmDatabaseMigrationController. Each call to get() builds a new instance:
 * it calls the constructor with values from the logger, preference controller and context
 * providers. It then fills the preferenceController, ruleController and surveyController fields
 * through the MembersInjector's static methods. Providers are read on every call, and the
 * constructor runs before any field is set.
 */
package com.mirovan.android.library.datamodel.migration;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmDatabaseMigrationController_Factory implements Factory<RealmDatabaseMigrationController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<Context> contextProvider;

  /**
   * A separate provider for the field-injected preference controller; whether it gives the same
   * object as the constructor's provider depends on the binding.
   */
  private final Provider<PreferenceController> injectedPreferenceControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  public RealmDatabaseMigrationController_Factory(Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceController> injectedPreferenceControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<SurveyController> surveyControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.contextProvider = contextProvider;
    this.injectedPreferenceControllerProvider = injectedPreferenceControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
  }

  @Override
  public RealmDatabaseMigrationController get() {
    // Constructor first, fields after: code in the constructor sees null rule and survey
    // controllers.
    RealmDatabaseMigrationController instance = newInstance(loggerProvider.get(), preferenceControllerProvider.get(), contextProvider.get());
    RealmDatabaseMigrationController_MembersInjector.injectPreferenceController(instance, injectedPreferenceControllerProvider.get());
    RealmDatabaseMigrationController_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    RealmDatabaseMigrationController_MembersInjector.injectSurveyController(instance, surveyControllerProvider.get());
    return instance;
  }

  /**
   * Static entry point; returns a new factory holding the six providers without reading them.
   */
  public static RealmDatabaseMigrationController_Factory create(Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceController> injectedPreferenceControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<SurveyController> surveyControllerProvider) {
    return new RealmDatabaseMigrationController_Factory(loggerProvider, preferenceControllerProvider, contextProvider, injectedPreferenceControllerProvider, ruleControllerProvider, surveyControllerProvider);
  }

  /**
   * Builds the controller without field injection, so the caller must set the three fields before
   * any reset step runs.
   */
  public static RealmDatabaseMigrationController newInstance(Logger logger,
      PreferenceController preferenceController, Context applicationContext) {
    return new RealmDatabaseMigrationController(logger, preferenceController, applicationContext);
  }
}
