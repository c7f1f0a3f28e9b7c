/*
 * Fills the five @Inject fields of EhrImportTaskV2, namely the logger and the file-entry, item
 * DTO, role and translations controllers, from providers held by the injector. injectMembers calls
 * get() on each provider once and hands the result to a static inject method that assigns the
 * field directly. That works because the fields are protected and this class shares their package.
 * Adding or removing an @Inject field on the task needs a matching provider, constructor and
 * create parameter, setter and injectMembers call here.
 */
package com.mirovan.android.modules.patients;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EhrImportTaskV2_MembersInjector implements MembersInjector<EhrImportTaskV2> {
  /**
   * Providers are resolved only inside injectMembers, never when the injector is built.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<A7ItemDTOController> a7ItemDtoControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public EhrImportTaskV2_MembersInjector(Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDtoControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.a7ItemDtoControllerProvider = a7ItemDtoControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Static factory that passes the providers to the constructor in the same order.
   */
  public static MembersInjector<EhrImportTaskV2> create(Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDtoControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new EhrImportTaskV2_MembersInjector(loggerProvider, a7ItemDtoControllerProvider, fileEntryControllerProvider, roleControllerProvider, translationsControllerProvider);
  }

  /**
   * Assigns in a fixed order from logger to translationsController, and a provider that throws
   * leaves the later fields unset. The task's background work uses roleController and
   * translationsController, so both must be set before it runs.
   */
  @Override
  public void injectMembers(EhrImportTaskV2 instance) {
    injectLogger(instance, loggerProvider.get());
    injectA7ItemDtoController(instance, a7ItemDtoControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectRoleController(instance, roleControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Plain assignment with no null check, usable alone to set one field.
   */
  public static void injectLogger(EhrImportTaskV2 instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectA7ItemDtoController(EhrImportTaskV2 instance,
      A7ItemDTOController a7ItemDtoController) {
    instance.a7ItemDtoController = a7ItemDtoController;
  }

  public static void injectFileEntryController(EhrImportTaskV2 instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectRoleController(EhrImportTaskV2 instance,
      RoleController roleController) {
    instance.roleController = roleController;
  }

  public static void injectTranslationsController(EhrImportTaskV2 instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
