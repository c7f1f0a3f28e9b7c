/*
 * Fills the dependency fields of an InitA7Task from seventeen providers that are kept since
 * construction. injectMembers asks each provider in turn and hands the result to a static setter
 * that writes one field of the instance. Fourteen fields get the resolved object at once. The
 * amiDict, guiDict and language controllers get a Lazy wrapper instead, so their providers are
 * consulted only when the task first calls get() on them. The static setters can also be called on
 * their own to set a single field.
 */
package com.mirovan.android.init;

import android.content.Context;

import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AlarmController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.migration.RealmDatabaseMigrationController;
import com.mirovan.android.modules.migration.DatabaseMigrationController;
import com.mirovan.android.modules.migration.PostInitMigrationController;
import com.mirovan.android.modules.migration.PreInitMigrationController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds providers rather than objects, so every injectMembers call asks them again. Whether two
 * injected instances share an object depends on how each provider is scoped.
 */
public final class InitA7Task_MembersInjector implements MembersInjector<InitA7Task> {
  /**
   * Each provider field is final and set once by the constructor. Its type argument matches the
   * type of the InitA7Task field it feeds.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DatabaseMigrationController> databaseMigrationControllerProvider;

  private final Provider<PostInitMigrationController> postInitMigrationControllerProvider;

  private final Provider<PreInitMigrationController> preInitMigrationControllerProvider;

  private final Provider<RealmDatabaseMigrationController> realmDatabaseMigrationControllerProvider;

  private final Provider<AlarmController> alarmControllerProvider;

  /**
   * Stored as a plain Provider, but injectMembers wraps it in a new Lazy on each injection.
   */
  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiMappingController> amiMappingControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<CodeableConceptController> codeableConceptControllerProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public InitA7Task_MembersInjector(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<DatabaseMigrationController> databaseMigrationControllerProvider,
      Provider<PostInitMigrationController> postInitMigrationControllerProvider,
      Provider<PreInitMigrationController> preInitMigrationControllerProvider,
      Provider<RealmDatabaseMigrationController> realmDatabaseMigrationControllerProvider,
      Provider<AlarmController> alarmControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiMappingController> amiMappingControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.databaseMigrationControllerProvider = databaseMigrationControllerProvider;
    this.postInitMigrationControllerProvider = postInitMigrationControllerProvider;
    this.preInitMigrationControllerProvider = preInitMigrationControllerProvider;
    this.realmDatabaseMigrationControllerProvider = realmDatabaseMigrationControllerProvider;
    this.alarmControllerProvider = alarmControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiMappingControllerProvider = amiMappingControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.codeableConceptControllerProvider = codeableConceptControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
    this.timingControllerProvider = timingControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order. Every
   * provider has a distinct type argument, so a reordered argument list fails to compile instead
   * of wiring a provider to the wrong field.
   */
  public static MembersInjector<InitA7Task> create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<DatabaseMigrationController> databaseMigrationControllerProvider,
      Provider<PostInitMigrationController> postInitMigrationControllerProvider,
      Provider<PreInitMigrationController> preInitMigrationControllerProvider,
      Provider<RealmDatabaseMigrationController> realmDatabaseMigrationControllerProvider,
      Provider<AlarmController> alarmControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiMappingController> amiMappingControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    return new InitA7Task_MembersInjector(contextProvider, loggerProvider,
        databaseMigrationControllerProvider, postInitMigrationControllerProvider,
        preInitMigrationControllerProvider, realmDatabaseMigrationControllerProvider,
        alarmControllerProvider, amiDictControllerProvider, amiMappingControllerProvider, guiDictControllerProvider, languageControllerProvider, preferenceControllerProvider, codeableConceptControllerProvider, surveyControllerProvider, timingControllerProvider, translationsControllerProvider, unitSystemControllerProvider);
  }

  /**
   * Resolves dependencies in the listed order and assigns each one as soon as it is obtained. If a
   * provider throws, injection stops midway: the earlier fields stay set and the later ones are
   * untouched. A null from a provider is stored as is, since nothing here checks for it.
   */
  @Override
  public void injectMembers(InitA7Task instance) {
    injectContext(instance, contextProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectDatabaseMigrationController(instance, databaseMigrationControllerProvider.get());
    injectPostInitMigrationController(instance, postInitMigrationControllerProvider.get());
    injectPreInitMigrationController(instance, preInitMigrationControllerProvider.get());
    injectRealmDatabaseMigrationController(instance, realmDatabaseMigrationControllerProvider.get());
    injectAlarmController(instance, alarmControllerProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first get() creates the controller and later
    // calls return that same cached object. Nothing is created during injection itself.
    injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    injectAmiMappingController(instance, amiMappingControllerProvider.get());
    // Same deferred, cached wrapping as the amiDict controller, and the language controller on the
    // next line is handled the same way.
    injectGuiDictController(instance, DoubleCheck.lazy(guiDictControllerProvider));
    injectLanguageController(instance, DoubleCheck.lazy(languageControllerProvider));
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectCodeableConceptController(instance, codeableConceptControllerProvider.get());
    injectSurveyController(instance, surveyControllerProvider.get());
    injectTimingController(instance, timingControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
    injectUnitSystemController(instance, unitSystemControllerProvider.get());
  }

  /**
   * Each static setter writes straight to a field of the instance, so those fields must be visible
   * from this package. No setter checks for null, and each one overwrites any earlier value.
   */
  public static void injectContext(InitA7Task instance, Context context) {
    instance.context = context;
  }

  public static void injectLogger(InitA7Task instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectDatabaseMigrationController(InitA7Task instance,
      DatabaseMigrationController databaseMigrationController) {
    instance.databaseMigrationController = databaseMigrationController;
  }

  public static void injectPostInitMigrationController(InitA7Task instance,
      PostInitMigrationController postInitMigrationController) {
    instance.postInitMigrationController = postInitMigrationController;
  }

  public static void injectPreInitMigrationController(InitA7Task instance,
      PreInitMigrationController preInitMigrationController) {
    instance.preInitMigrationController = preInitMigrationController;
  }

  public static void injectRealmDatabaseMigrationController(InitA7Task instance,
      RealmDatabaseMigrationController realmDatabaseMigrationController) {
    instance.realmDatabaseMigrationController = realmDatabaseMigrationController;
  }

  public static void injectAlarmController(InitA7Task instance,
      AlarmController alarmController) {
    instance.alarmController = alarmController;
  }

  /**
   * Takes a Lazy rather than the controller, so InitA7Task must call get() on this field to reach
   * the controller.
   */
  public static void injectAmiDictController(InitA7Task instance,
      Lazy<AmiDictController> amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiMappingController(InitA7Task instance,
      AmiMappingController amiMappingController) {
    instance.amiMappingController = amiMappingController;
  }

  public static void injectGuiDictController(InitA7Task instance,
      Lazy<GuiDictController> guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectLanguageController(InitA7Task instance,
      Lazy<LanguageController> languageController) {
    instance.languageController = languageController;
  }

  public static void injectPreferenceController(InitA7Task instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectCodeableConceptController(InitA7Task instance,
      CodeableConceptController codeableConceptController) {
    instance.codeableConceptController = codeableConceptController;
  }

  public static void injectSurveyController(InitA7Task instance,
      SurveyController surveyController) {
    instance.surveyController = surveyController;
  }

  public static void injectTimingController(InitA7Task instance,
      TimingController timingController) {
    instance.timingController = timingController;
  }

  public static void injectTranslationsController(InitA7Task instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  /**
   * Last setter that injectMembers calls. Once it returns, every field listed there has been
   * assigned.
   */
  public static void injectUnitSystemController(InitA7Task instance,
      UnitSystemController unitSystemController) {
    instance.unitSystemController = unitSystemController;
  }
}
