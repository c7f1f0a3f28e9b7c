/*
 * Fills the injected fields of MultiSelectCountryDialog from five providers. injectMembers asks
 * each provider for a value when it is called. It sets the logger and translations controller
 * through the parent dialog's injector helpers, then the three controllers declared on this dialog
 * through static setters. The setters write protected fields directly, which works because this
 * class shares the dialog's package.
 */
package com.mirovan.android.common.ui.select.multiselect;

import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelectCountryDialog_MembersInjector implements MembersInjector<MultiSelectCountryDialog> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<UserPrefController> userPrefControllerProvider;

  /**
   * Only keeps the providers; no value is fetched until injectMembers runs.
   */
  public MultiSelectCountryDialog_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.userPrefControllerProvider = userPrefControllerProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same five providers.
   */
  public static MembersInjector<MultiSelectCountryDialog> create(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    return new MultiSelectCountryDialog_MembersInjector(loggerProvider, translationsControllerProvider, languageControllerProvider, preferenceControllerProvider, userPrefControllerProvider);
  }

  @Override
  public void injectMembers(MultiSelectCountryDialog instance) {
    // Fields declared on the parent dialog class are set through that class's injector helpers
    // rather than assigned here.
    AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    injectLanguageController(instance, languageControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectUserPrefController(instance, userPrefControllerProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance; likewise for the two setters
   * below.
   */
  public static void injectLanguageController(MultiSelectCountryDialog instance,
      LanguageController languageController) {
    instance.languageController = languageController;
  }

  public static void injectPreferenceController(MultiSelectCountryDialog instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectUserPrefController(MultiSelectCountryDialog instance,
      UserPrefController userPrefController) {
    instance.userPrefController = userPrefController;
  }
}
