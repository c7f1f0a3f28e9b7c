/*
 * Builds FileHandler objects for Dagger from five providers, one for each FileHandler constructor
 * argument. The providers are stored at construction time, through the constructor or the static
 * create method. Each get call pulls one value from every provider in constructor order and passes
 * them to newInstance, which calls the FileHandler constructor. newInstance can also be called
 * directly with concrete controllers.
 */
package com.mirovan.android;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileHandler_Factory implements Factory<FileHandler> {
  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public FileHandler_Factory(Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<Logger> loggerProvider, Provider<RoleController> roleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.loggerProvider = loggerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Calls all five providers on each call, and newInstance uses new, so every call builds a new
   * FileHandler. Any single-instance behaviour has to come from how the component holds this
   * factory, not from this method.
   */
  @Override
  public FileHandler get() {
    return newInstance(fileEntryControllerProvider.get(), inOutEntryControllerProvider.get(), loggerProvider.get(), roleControllerProvider.get(), translationsControllerProvider.get());
  }

  public static FileHandler_Factory create(
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<Logger> loggerProvider, Provider<RoleController> roleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new FileHandler_Factory(fileEntryControllerProvider, inOutEntryControllerProvider, loggerProvider, roleControllerProvider, translationsControllerProvider);
  }

  /**
   * Skips the providers entirely and passes the five arguments in order to the injected
   * FileHandler constructor.
   */
  public static FileHandler newInstance(FileEntryController fileEntryController,
      InOutEntryController inOutEntryController, Logger logger, RoleController roleController,
      TranslationsController translationsController) {
    return new FileHandler(fileEntryController, inOutEntryController, logger, roleController, translationsController);
  }
}
