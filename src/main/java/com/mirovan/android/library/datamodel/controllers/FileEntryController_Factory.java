/*
 * Factory that builds a FileEntryController from three providers. Each get call creates a new
 * controller, taking the Logger and TranslationsController from their providers at once. The
 * NotificationController provider is wrapped with DoubleCheck.lazy, so it is only resolved on the
 * first use and that instance is reused by the controller.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileEntryController_Factory implements Factory<FileEntryController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public FileEntryController_Factory(Provider<Logger> loggerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public FileEntryController get() {
    // DoubleCheck.lazy defers the NotificationController lookup until the controller first calls
    // get().
    return newInstance(loggerProvider.get(), DoubleCheck.lazy(notificationControllerProvider), translationsControllerProvider.get());
  }

  public static FileEntryController_Factory create(Provider<Logger> loggerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new FileEntryController_Factory(loggerProvider, notificationControllerProvider, translationsControllerProvider);
  }

  public static FileEntryController newInstance(Logger logger,
      Lazy<NotificationController> notificationController,
      TranslationsController translationsController) {
    return new FileEntryController(logger, notificationController, translationsController);
  }
}
