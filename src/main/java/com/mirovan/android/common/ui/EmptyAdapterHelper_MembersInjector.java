/*
 * Fills the helper's logger and translations fields from their providers. Each provider is asked
 * for a value once per injection, and each static setter assigns one field directly.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyAdapterHelper_MembersInjector implements MembersInjector<EmptyAdapterHelper> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public EmptyAdapterHelper_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<EmptyAdapterHelper> create(Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new EmptyAdapterHelper_MembersInjector(loggerProvider, translationsControllerProvider);
  }

  /**
   * The logger is set before the translations, and both fields are filled before the helper's
   * constructor returns.
   */
  @Override
  public void injectMembers(EmptyAdapterHelper instance) {
    injectLogger(instance, loggerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Writes the protected field directly, with no null check.
   */
  public static void injectLogger(EmptyAdapterHelper instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectTranslationsController(EmptyAdapterHelper instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
