/*
 * Fills the four injectable fields of LanguageSelectionDialog from Dagger providers. The
 * constructor or create stores the providers, and injectMembers pulls one value from each provider
 * and assigns it. The logger and translations controller belong to the base dialog class and are
 * set through that class's injector helpers. The language and preference controllers are written
 * by the two static setters here. The dialog reads languageController in initFragment, and
 * preferenceController and translationsController in initFragmentDialog, so injection has to
 * complete before those run.
 */
package com.mirovan.android.modules.preferences.languages;

import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSelectionDialog_MembersInjector
    implements MembersInjector<LanguageSelectionDialog> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  /**
   * Providers are stored as given. A null one is accepted here, but it makes injectMembers fail
   * with a NullPointerException on its get call.
   */
  public LanguageSelectionDialog_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  public static MembersInjector<LanguageSelectionDialog> create(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    return new LanguageSelectionDialog_MembersInjector(
        loggerProvider,
        translationsControllerProvider,
        languageControllerProvider,
        preferenceControllerProvider);
  }

  @Override
  public void injectMembers(LanguageSelectionDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    injectLanguageController(instance, languageControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
  }

  /**
   * Assigns the protected field directly, which compiles only because this class shares the
   * dialog's package.
   */
  public static void injectLanguageController(
      LanguageSelectionDialog instance, LanguageController languageController) {
    instance.languageController = languageController;
  }

  public static void injectPreferenceController(
      LanguageSelectionDialog instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }
}
