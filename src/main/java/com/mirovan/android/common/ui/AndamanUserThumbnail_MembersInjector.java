/*
 * Fills the two @Inject fields of AndamanUserThumbnail from Dagger providers. injectMembers pulls
 * one value from each provider per call, so whether instances are shared depends on how those
 * providers are scoped. The static inject methods write the fields directly, which works because
 * the fields are package-private and this class shares their package.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndamanUserThumbnail_MembersInjector implements MembersInjector<AndamanUserThumbnail> {
  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<Logger> loggerProvider;

  public AndamanUserThumbnail_MembersInjector(
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<Logger> loggerProvider) {
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AndamanUserThumbnail> create(
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<Logger> loggerProvider) {
    return new AndamanUserThumbnail_MembersInjector(andamanUserControllerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(AndamanUserThumbnail instance) {
    // The controller is set before the logger, and both are set before the thumbnail's setters
    // run, since init injects during construction.
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAndamanUserController(
      AndamanUserThumbnail instance, AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectLogger(AndamanUserThumbnail instance, Logger logger) {
    instance.logger = logger;
  }
}
