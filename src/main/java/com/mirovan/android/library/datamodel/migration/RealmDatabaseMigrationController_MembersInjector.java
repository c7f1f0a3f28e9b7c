/*
 * Sets the three field-injected controllers of RealmDatabaseMigrationController. injectMembers
 * reads one value from each provider and assigns the preference, rule and survey controllers in
 * that order. The static inject methods only do the assignment, and the factory calls them right
 * after construction.
 */
package com.mirovan.android.library.datamodel.migration;

import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealmDatabaseMigrationController_MembersInjector implements MembersInjector<RealmDatabaseMigrationController> {
  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  /**
   * Holds the providers only; nothing is read until injectMembers is called.
   */
  public RealmDatabaseMigrationController_MembersInjector(
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<SurveyController> surveyControllerProvider) {
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
  }

  /**
   * Static alternative to the constructor that returns the injector typed as a MembersInjector.
   */
  public static MembersInjector<RealmDatabaseMigrationController> create(
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<SurveyController> surveyControllerProvider) {
    return new RealmDatabaseMigrationController_MembersInjector(preferenceControllerProvider, ruleControllerProvider, surveyControllerProvider);
  }

  @Override
  public void injectMembers(RealmDatabaseMigrationController instance) {
    // Each call reads fresh provider values and overwrites fields that are already set.
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
    injectSurveyController(instance, surveyControllerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the controller's
   * package; the value is assigned as given, null included.
   */
  public static void injectPreferenceController(RealmDatabaseMigrationController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRuleController(RealmDatabaseMigrationController instance,
      RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  public static void injectSurveyController(RealmDatabaseMigrationController instance,
      SurveyController surveyController) {
    instance.surveyController = surveyController;
  }
}
