/*
 * Performs field injection on a PreInitMigrationController that already exists, assigning sixteen
 * dependencies straight to its fields. An instance of this class holds one provider per field, and
 * injectMembers resolves and assigns them all in a fixed order. Each static inject method sets
 * exactly one field, and PreInitMigrationController_Factory.get calls these same methods right
 * after construction. Fourteen fields receive a DoubleCheck-backed Lazy and two receive an object
 * resolved on the spot. Because the fields are written directly, they must stay visible to this
 * package.
 */
package com.mirovan.android.modules.migration;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.datamodel.controllers.HiddenController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.mapper.AmiMapper;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Lets dependencies be supplied to a controller that was built some other way, for example through
 * PreInitMigrationController_Factory.newInstance, which performs constructor injection only.
 */
public final class PreInitMigrationController_MembersInjector implements MembersInjector<PreInitMigrationController> {
  /**
   * One provider per injected field. The constructor dependencies (logger, preferences, context)
   * are absent here because this class never constructs the controller.
   */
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

  /**
   * The only provider besides the mapper's whose value is passed unwrapped. Its field is typed as
   * the controller itself rather than Lazy.
   */
  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  /**
   * Stores the providers and resolves none of them. Building an injector therefore creates no
   * dependency objects and cannot fail because a dependency fails.
   */
  public PreInitMigrationController_MembersInjector(
      Provider<AmiBaseController> amiBaseControllerProvider,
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

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers. Parameter
   * order matches the constructor, and since each type is distinct, a misordered call does not
   * compile.
   */
  public static MembersInjector<PreInitMigrationController> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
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
    return new PreInitMigrationController_MembersInjector(amiBaseControllerProvider, amiMapperProvider, amiRefControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiMappingControllerProvider, amiNamespaceControllerProvider, codeableConceptControllerProvider, comparatorControllerProvider, googleFitControllerProvider, hiddenControllerProvider, languageControllerProvider, qualifierControllerProvider, timedTrackedEntityControllerProvider, translationsControllerProvider, timingControllerProvider);
  }

  @Override
  public void injectMembers(PreInitMigrationController instance) {
    // Assignments run top to bottom. Suppose the timed tracked entity provider throws: fields up
    // to the qualifier one are already set, the translations and timing fields keep their old
    // values, and the exception reaches the caller. Calling injectMembers twice replaces every
    // field, so the second round gets new Lazy wrappers and new eager objects, and any value
    // memoised by an earlier Lazy is dropped.
    injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    // Resolved now rather than lazily, so building the mapper happens during injection.
    injectAmiMapper(instance, amiMapperProvider.get());
    injectAmiRefController(instance, DoubleCheck.lazy(amiRefControllerProvider));
    injectAmiContainerCacheController(instance, DoubleCheck.lazy(amiContainerCacheControllerProvider));
    injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    injectAmiMappingController(instance, DoubleCheck.lazy(amiMappingControllerProvider));
    injectAmiNamespaceController(instance, DoubleCheck.lazy(amiNamespaceControllerProvider));
    injectCodeableConceptController(instance, DoubleCheck.lazy(codeableConceptControllerProvider));
    injectComparatorController(instance, DoubleCheck.lazy(comparatorControllerProvider));
    // Wrapped like the others, so nothing behind this provider is built unless the controller
    // calls get on the Lazy.
    injectGoogleFitController(instance, DoubleCheck.lazy(googleFitControllerProvider));
    injectHiddenController(instance, DoubleCheck.lazy(hiddenControllerProvider));
    injectLanguageController(instance, DoubleCheck.lazy(languageControllerProvider));
    injectQualifierController(instance, DoubleCheck.lazy(qualifierControllerProvider));
    // The second eager resolution. Its object is created during injection even if the controller
    // never uses it.
    injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    injectTranslationsController(instance, DoubleCheck.lazy(translationsControllerProvider));
    injectTimingController(instance, DoubleCheck.lazy(timingControllerProvider));
  }

  /**
   * Stores the argument exactly as given, including null, with no check. Whatever was in the field
   * before is overwritten.
   */
  public static void injectAmiBaseController(PreInitMigrationController instance,
      Lazy<AmiBaseController> amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  /**
   * Takes a plain AmiMapper instead of a Lazy, matching the eager get at the call sites. Changing
   * either side to Lazy means changing the controller's field type, this signature and both
   * callers together.
   */
  public static void injectAmiMapper(PreInitMigrationController instance, AmiMapper amiMapper) {
    instance.amiMapper = amiMapper;
  }

  /**
   * Each Lazy setter follows the same rule: the Lazy is stored unevaluated, so assignment builds
   * nothing. Resolution happens, at most once per wrapper, when the controller first calls get on
   * it.
   */
  public static void injectAmiRefController(PreInitMigrationController instance,
      Lazy<AmiRefController> amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectAmiContainerCacheController(PreInitMigrationController instance,
      Lazy<AmiContainerCacheController> amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(PreInitMigrationController instance,
      Lazy<AmiContainerController> amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiMappingController(PreInitMigrationController instance,
      Lazy<AmiMappingController> amiMappingController) {
    instance.amiMappingController = amiMappingController;
  }

  public static void injectAmiNamespaceController(PreInitMigrationController instance,
      Lazy<AmiNamespaceController> amiNamespaceController) {
    instance.amiNamespaceController = amiNamespaceController;
  }

  /**
   * Only assigns the Lazy. The concept controller behind it is not touched until the migration
   * code asks for it.
   */
  public static void injectCodeableConceptController(PreInitMigrationController instance,
      Lazy<CodeableConceptController> codeableConceptController) {
    instance.codeableConceptController = codeableConceptController;
  }

  public static void injectComparatorController(PreInitMigrationController instance,
      Lazy<ComparatorController> comparatorController) {
    instance.comparatorController = comparatorController;
  }

  /**
   * The Lazy wrapper means that building the controller does not require this dependency's graph
   * to be constructible until its get is actually called.
   */
  public static void injectGoogleFitController(PreInitMigrationController instance,
      Lazy<GoogleFitController> googleFitController) {
    instance.googleFitController = googleFitController;
  }

  public static void injectHiddenController(PreInitMigrationController instance,
      Lazy<HiddenController> hiddenController) {
    instance.hiddenController = hiddenController;
  }

  public static void injectLanguageController(PreInitMigrationController instance,
      Lazy<LanguageController> languageController) {
    instance.languageController = languageController;
  }

  public static void injectQualifierController(PreInitMigrationController instance,
      Lazy<QualifierController> qualifierController) {
    instance.qualifierController = qualifierController;
  }

  /**
   * The second setter that receives a resolved object. The caller has already paid its
   * construction cost, and the field holds that exact object.
   */
  public static void injectTimedTrackedEntityController(PreInitMigrationController instance,
      TimedTrackedEntityController timedTrackedEntityController) {
    instance.timedTrackedEntityController = timedTrackedEntityController;
  }

  /**
   * Same pattern as the other Lazy setters. The stored wrapper is the only link to the
   * translations dependency, so replacing it discards any memoised value.
   */
  public static void injectTranslationsController(PreInitMigrationController instance,
      Lazy<TranslationsController> translationsController) {
    instance.translationsController = translationsController;
  }

  /**
   * The last assignment in both injection paths. Once it returns, the controller has all sixteen
   * injected fields in place.
   */
  public static void injectTimingController(PreInitMigrationController instance,
      Lazy<TimingController> timingController) {
    instance.timingController = timingController;
  }
}
