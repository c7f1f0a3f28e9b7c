/*
 * Sets seven dependencies on a PatientClickListener by writing its protected fields from the same
 * package. One Provider is kept per dependency, and injectMembers resolves each one once per call
 * and hands the value to a static setter. The listener's constructor reads preferenceController
 * right after injection to build its PatientOpener, so that field must be set by the time
 * injection returns. The static setters can also be used on their own to set a single field.
 */
package com.mirovan.android.modules.patients.list;

import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientClickListener_MembersInjector implements MembersInjector<PatientClickListener> {
  /**
   * Providers rather than values, so each injection asks again; shared or fresh instances depend
   * on the binding behind each provider.
   */
  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<FlexibleListenerHelper> flexibleListenerHelperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Stores the seven providers unchecked; a null provider fails only when injectMembers calls it.
   */
  public PatientClickListener_MembersInjector(
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<FlexibleListenerHelper> flexibleListenerHelperProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.flexibleListenerHelperProvider = flexibleListenerHelperProvider;
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Factory equivalent to the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<PatientClickListener> create(
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<FlexibleListenerHelper> flexibleListenerHelperProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new PatientClickListener_MembersInjector(
        amiContainerControllerProvider,
        flexibleListenerHelperProvider,
        loggerProvider,
        preferenceControllerProvider,
        registrarControllerProvider,
        ruleControllerProvider,
        translationsControllerProvider);
  }

  @Override
  public void injectMembers(PatientClickListener instance) {
    // Fields are set in this fixed order; if a provider throws, the earlier fields remain assigned
    // and the later ones stay null, including preferenceController, which the listener's
    // constructor needs.
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectFlexibleListenerHelper(instance, flexibleListenerHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
    // PatientClickListener passes this value to its PatientOpener right after injection, so a null
    // here leaves the opener without a PreferenceController.
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Works because PatientClickListener's fields are protected and this class is in the same
   * package; a null argument is stored without a check.
   */
  public static void injectAmiContainerController(PatientClickListener instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectFlexibleListenerHelper(PatientClickListener instance,
      FlexibleListenerHelper flexibleListenerHelper) {
    instance.flexibleListenerHelper = flexibleListenerHelper;
  }

  /**
   * Plain field write; invalidate and delete use this logger when no activity is found.
   */
  public static void injectLogger(PatientClickListener instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPreferenceController(PatientClickListener instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRegistrarController(PatientClickListener instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  /**
   * The listener's invalidate uses this controller to check whether an active patient still has
   * rules.
   */
  public static void injectRuleController(PatientClickListener instance,
      RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  /**
   * Sets the controller that supplies every dialog and snackbar text in the listener.
   */
  public static void injectTranslationsController(PatientClickListener instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
