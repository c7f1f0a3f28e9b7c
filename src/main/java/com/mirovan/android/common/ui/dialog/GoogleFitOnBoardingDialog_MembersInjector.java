/*
 * A dagger MembersInjector for GoogleFitOnBoardingDialog. It keeps one Provider per injected field
 * and, in injectMembers, asks each provider for a value and assigns it. The logger and
 * translationsController fields belong to the base class and are set through
 * AndamanDialogFragment_MembersInjector. The dialog's own two controllers are then set through the
 * static helpers here. Those helpers write the fields directly, so the fields cannot be private.
 */
package com.mirovan.android.common.ui.dialog;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleFitOnBoardingDialog_MembersInjector implements MembersInjector<GoogleFitOnBoardingDialog> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<GoogleFitController> googleFitControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  public GoogleFitOnBoardingDialog_MembersInjector(Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.googleFitControllerProvider = googleFitControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<GoogleFitOnBoardingDialog> create(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    return new GoogleFitOnBoardingDialog_MembersInjector(
        loggerProvider,
        translationsControllerProvider,
        googleFitControllerProvider,
        preferenceControllerProvider);
  }

  @Override
  public void injectMembers(GoogleFitOnBoardingDialog instance) {
    // Base-class fields are filled first, then the subclass ones. Each call asks every provider
    // again, and whether that returns a fresh or a shared object depends on how the binding is
    // scoped.
    AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    injectGoogleFitController(instance, googleFitControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
  }

  /**
   * Callable without an injector instance, the same way AndamanDialogFragment's helpers are called
   * above.
   */
  public static void injectGoogleFitController(
      GoogleFitOnBoardingDialog instance, GoogleFitController googleFitController) {
    instance.googleFitController = googleFitController;
  }

  public static void injectPreferenceController(
      GoogleFitOnBoardingDialog instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }
}
