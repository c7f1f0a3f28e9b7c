/*
 * Fills the two injected fields of AndamanDialogFragment for Dagger. It holds one Provider for the
 * Logger and one for the TranslationsController, and injectMembers takes a value from each and
 * writes it straight into the fragment's protected field. The static inject methods can set either
 * field on its own.
 */
package com.mirovan.android.common.ui.dialog;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndamanDialogFragment_MembersInjector
    implements MembersInjector<AndamanDialogFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public AndamanDialogFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<AndamanDialogFragment> create(Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new AndamanDialogFragment_MembersInjector(loggerProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(AndamanDialogFragment instance) {
    // The logger is set before the translations controller, and each provider is asked once per
    // injected fragment.
    injectLogger(instance, loggerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectLogger(AndamanDialogFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectTranslationsController(AndamanDialogFragment instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
