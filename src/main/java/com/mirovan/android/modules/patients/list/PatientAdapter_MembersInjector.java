/*
 * Sets five controller dependencies on a PatientAdapter by writing straight into its fields. One
 * Provider is held per dependency. injectMembers asks each provider for a value and passes it to a
 * matching static setter. The static setters can also be called directly to set a single field,
 * for example in a test, without building the injector.
 */
package com.mirovan.android.modules.patients.list;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientAdapter_MembersInjector implements MembersInjector<PatientAdapter> {
  /**
   * Providers are kept instead of resolved values, so each injectMembers call asks them again;
   * whether that gives a new or a shared controller depends on how the provider is bound.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Keeps all five providers as given; none is checked for null here, so a null provider only
   * fails later when injectMembers calls get() on it.
   */
  public PatientAdapter_MembersInjector(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type, so callers need not refer to this class.
   */
  public static MembersInjector<PatientAdapter> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new PatientAdapter_MembersInjector(
        amiBaseControllerProvider,
        amiContainerCacheControllerProvider,
        preferenceControllerProvider,
        ruleControllerProvider,
        translationsControllerProvider);
  }

  @Override
  public void injectMembers(PatientAdapter instance) {
    // The providers are called in this fixed order; if one throws, the fields set before it keep
    // their new values and the later ones stay unset.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Assigns the field directly, so PatientAdapter must expose it to this package; a null argument
   * is stored as is.
   */
  public static void injectAmiBaseController(PatientAdapter instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerCacheController(PatientAdapter instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectPreferenceController(PatientAdapter instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  /**
   * Same pattern as the other setters: a plain field write with no check and no return value.
   */
  public static void injectRuleController(PatientAdapter instance, RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  public static void injectTranslationsController(PatientAdapter instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
