/*
 * Builds PreInitMigrationController objects in two stages. First, newInstance calls the
 * constructor with a Logger, a PreferenceController and an Android Context. Then the static
 * setters of PreInitMigrationController_MembersInjector fill sixteen more fields. The factory
 * stores nineteen providers once, through the constructor or create, and each get call resolves
 * them again and constructs a new controller. Fourteen field dependencies arrive wrapped in Lazy,
 * so their objects are only built when the controller first asks for them. The mapper and the
 * timed tracked entity controller are resolved eagerly during get.
 */
package com.mirovan.android.modules.migration;

import android.content.Context;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.datamodel.controllers.HiddenController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.mapper.AmiMapper;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreInitMigrationController_Factory implements Factory<PreInitMigrationController> {
  /**
   * The factory holds providers rather than values so that each get call resolves dependencies at
   * that moment. The first three providers feed the constructor and the other sixteen feed field
   * injection.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiMapper> amiMapperProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiMappingController> amiMappingControllerProvider;

  private final Provider<AmiNamespaceController> amiNamespaceControllerProvider;

  private final Provider<CodeableConceptController> codeableConceptControllerProvider;

  private final Provider<ComparatorController> comparatorControllerProvider;

  private final Provider<GoogleFitController> googleFitControllerProvider;

  private final Provider<HiddenController> hiddenControllerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<QualifierController> qualifierControllerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory builds no
   * dependencies. Every parameter type is distinct, so passing providers in the wrong order fails
   * to compile rather than silently swapping dependencies.
   */
  public PreInitMigrationController_Factory(Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<Context> contextProvider, Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiMapper> amiMapperProvider, Provider<AmiRefController> amiRefControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiMappingController> amiMappingControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<ComparatorController> comparatorControllerProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<HiddenController> hiddenControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<TimingController> timingControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.contextProvider = contextProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiMapperProvider = amiMapperProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiMappingControllerProvider = amiMappingControllerProvider;
    this.amiNamespaceControllerProvider = amiNamespaceControllerProvider;
    this.codeableConceptControllerProvider = codeableConceptControllerProvider;
    this.comparatorControllerProvider = comparatorControllerProvider;
    this.googleFitControllerProvider = googleFitControllerProvider;
    this.hiddenControllerProvider = hiddenControllerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.qualifierControllerProvider = qualifierControllerProvider;
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.timingControllerProvider = timingControllerProvider;
  }

  @Override
  public PreInitMigrationController get() {
    // The constructor arguments are resolved first because the instance must exist before any
    // field can be assigned. Their get calls run in argument order: logger, preferences, context.
    PreInitMigrationController instance = newInstance(loggerProvider.get(),
        preferenceControllerProvider.get(), contextProvider.get());
    // DoubleCheck.lazy turns the provider into a Lazy that calls the provider at most once, on its
    // first get, and returns that same object afterwards, guarded by double-checked locking. Each
    // call to this factory's get makes new Lazy wrappers, so the memo belongs to one controller,
    // not to the factory.
    PreInitMigrationController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    // Unlike most neighbours, the mapper is resolved here rather than wrapped. Its construction,
    // and any exception it throws, therefore happens inside get and not on first use.
    PreInitMigrationController_MembersInjector.injectAmiMapper(instance, amiMapperProvider.get());
    PreInitMigrationController_MembersInjector.injectAmiRefController(instance, DoubleCheck.lazy(amiRefControllerProvider));
    PreInitMigrationController_MembersInjector.injectAmiContainerCacheController(instance, DoubleCheck.lazy(amiContainerCacheControllerProvider));
    PreInitMigrationController_MembersInjector.injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    PreInitMigrationController_MembersInjector.injectAmiMappingController(instance, DoubleCheck.lazy(amiMappingControllerProvider));
    PreInitMigrationController_MembersInjector.injectAmiNamespaceController(instance, DoubleCheck.lazy(amiNamespaceControllerProvider));
    PreInitMigrationController_MembersInjector.injectCodeableConceptController(instance, DoubleCheck.lazy(codeableConceptControllerProvider));
    PreInitMigrationController_MembersInjector.injectComparatorController(instance, DoubleCheck.lazy(comparatorControllerProvider));
    PreInitMigrationController_MembersInjector.injectGoogleFitController(instance, DoubleCheck.lazy(googleFitControllerProvider));
    PreInitMigrationController_MembersInjector.injectHiddenController(instance, DoubleCheck.lazy(hiddenControllerProvider));
    PreInitMigrationController_MembersInjector.injectLanguageController(instance, DoubleCheck.lazy(languageControllerProvider));
    PreInitMigrationController_MembersInjector.injectQualifierController(instance, DoubleCheck.lazy(qualifierControllerProvider));
    // Also eager, and it runs after thirteen other setters. If this provider throws, the exception
    // leaves get and the partly injected instance is never returned.
    PreInitMigrationController_MembersInjector.injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    PreInitMigrationController_MembersInjector.injectTranslationsController(instance, DoubleCheck.lazy(translationsControllerProvider));
    // The setters run in the same order as MembersInjector.injectMembers. Keeping the two in step
    // means the eager provider calls happen in the same sequence on both paths.
    PreInitMigrationController_MembersInjector.injectTimingController(instance, DoubleCheck.lazy(timingControllerProvider));
    // At this point every one of the sixteen injected fields has been assigned, fourteen of them
    // with Lazy wrappers whose targets may still be unbuilt.
    return instance;
  }

  /**
   * A static entry point with the same parameter order as the constructor. It returns a new
   * factory each time, and the providers are stored, not resolved.
   */
  public static PreInitMigrationController_Factory create(Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<Context> contextProvider, Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiMapper> amiMapperProvider, Provider<AmiRefController> amiRefControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiMappingController> amiMappingControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<ComparatorController> comparatorControllerProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<HiddenController> hiddenControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<TimingController> timingControllerProvider) {
    return new PreInitMigrationController_Factory(loggerProvider, preferenceControllerProvider, contextProvider, amiBaseControllerProvider, amiMapperProvider, amiRefControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiMappingControllerProvider, amiNamespaceControllerProvider, codeableConceptControllerProvider, comparatorControllerProvider, googleFitControllerProvider, hiddenControllerProvider, languageControllerProvider, qualifierControllerProvider, timedTrackedEntityControllerProvider, translationsControllerProvider, timingControllerProvider);
  }

  /**
   * Performs constructor injection only. A controller obtained here has none of the sixteen
   * injected fields set by this method, so it needs injectMembers or the static setters before
   * those fields are used.
   */
  public static PreInitMigrationController newInstance(Logger logger,
      PreferenceController preferenceController, Context context) {
    return new PreInitMigrationController(logger, preferenceController, context);
  }
}
