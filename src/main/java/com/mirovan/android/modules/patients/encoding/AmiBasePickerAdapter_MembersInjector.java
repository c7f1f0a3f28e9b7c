/*
 * Assigns AmiBasePickerAdapter's four injected fields from Dagger providers. The constructor or
 * create stores one provider per field; injectMembers calls get() once on each and passes the
 * value to the matching static method, in the order logger, amiController, amiBaseController,
 * fileEntryController.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the four injected fields of AmiBasePickerAdapter. The fields are protected, so this class,
 * in the same package, assigns them directly.
 */
public final class AmiBasePickerAdapter_MembersInjector implements MembersInjector<AmiBasePickerAdapter> {
  /**
   * One provider per injected field; they are read only in injectMembers, so each injection asks
   * them again.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  /**
   * The four providers have distinct types, so passing them in the wrong order is rejected at the
   * call site.
   */
  public AmiBasePickerAdapter_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
  }

  /**
   * Same arguments and result as the constructor.
   */
  public static MembersInjector<AmiBasePickerAdapter> create(Provider<Logger> loggerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider) {
    return new AmiBasePickerAdapter_MembersInjector(loggerProvider, amiControllerProvider, amiBaseControllerProvider, fileEntryControllerProvider);
  }

  /**
   * Each call replaces all four fields, so injecting the same adapter twice overwrites the earlier
   * values.
   */
  @Override
  public void injectMembers(AmiBasePickerAdapter instance) {
    injectLogger(instance, loggerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
  }

  /**
   * The static setters take a plain value, so one field can be set without building providers;
   * they make no null check.
   */
  public static void injectLogger(AmiBasePickerAdapter instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectAmiController(AmiBasePickerAdapter instance, AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiBaseController(AmiBasePickerAdapter instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectFileEntryController(AmiBasePickerAdapter instance, FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }
}
