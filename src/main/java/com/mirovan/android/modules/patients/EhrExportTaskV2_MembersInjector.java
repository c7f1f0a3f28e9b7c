/*
 * Fills the dependency fields of an EhrExportTaskV2 instance from eight Provider objects held by
 * the injector. The constructor or the static create factory stores the providers. injectMembers
 * then calls get() on each one and passes the result to a matching static inject method, which
 * assigns it straight to the task's field. Because these assignments reach the fields directly
 * from this package, those fields must stay visible here. Renaming or removing one means changing
 * its provider, constructor and create parameter, setter and injectMembers call together.
 */
package com.mirovan.android.modules.patients;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.modules.inout.synchro.ehr.AmiContainerFlattenerController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EhrExportTaskV2_MembersInjector implements MembersInjector<EhrExportTaskV2> {
  /**
   * Each provider is asked for a value on every injectMembers call. Whether two tasks share one
   * Logger or get separate ones depends on how the binding behind the provider is scoped, not on
   * this class.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<A7ItemDTOController> a7ItemDtoControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Only stores the providers and resolves nothing yet. A provider whose binding cannot produce a
   * value fails only when injectMembers runs, not when the injector is built.
   */
  public EhrExportTaskV2_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<A7ItemDTOController> a7ItemDtoControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerFlattenerControllerProvider = amiContainerFlattenerControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.a7ItemDtoControllerProvider = a7ItemDtoControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Static factory returning the injector through the MembersInjector interface. It passes the
   * eight providers on in the same order the constructor takes them.
   */
  public static MembersInjector<EhrExportTaskV2> create(
      Provider<Logger> loggerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<A7ItemDTOController> a7ItemDtoControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new EhrExportTaskV2_MembersInjector(loggerProvider, amiContainerControllerProvider, amiContainerFlattenerControllerProvider, amiDictControllerProvider, a7ItemDtoControllerProvider, fileEntryControllerProvider, roleControllerProvider, translationsControllerProvider);
  }

  /**
   * Resolves and assigns the fields one after another, logger first and translationsController
   * last. If a provider's get() throws, every field after it in this order stays unset on the
   * instance.
   */
  @Override
  public void injectMembers(EhrExportTaskV2 instance) {
    injectLogger(instance, loggerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerFlattenerController(instance, amiContainerFlattenerControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectA7ItemDtoController(instance, a7ItemDtoControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectRoleController(instance, roleControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Each static setter can be used alone, for instance to set a single field on a task built by
   * hand. It is a plain assignment, so a null argument leaves the field null and nothing here
   * checks it.
   */
  public static void injectLogger(EhrExportTaskV2 instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectAmiContainerController(EhrExportTaskV2 instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  /**
   * The flattener controller is imported from the ehr synchro package, unlike the other
   * controllers here. It is still assigned the same way, with no check on the value.
   */
  public static void injectAmiContainerFlattenerController(EhrExportTaskV2 instance,
      AmiContainerFlattenerController amiContainerFlattenerController) {
    instance.amiContainerFlattenerController = amiContainerFlattenerController;
  }

  public static void injectAmiDictController(EhrExportTaskV2 instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  /**
   * The field and provider are spelled a7ItemDtoController, while the type is A7ItemDTOController.
   * A rename must match the field name as it stands on the task.
   */
  public static void injectA7ItemDtoController(EhrExportTaskV2 instance,
      A7ItemDTOController a7ItemDtoController) {
    instance.a7ItemDtoController = a7ItemDtoController;
  }

  public static void injectFileEntryController(EhrExportTaskV2 instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectRoleController(EhrExportTaskV2 instance,
      RoleController roleController) {
    instance.roleController = roleController;
  }

  /**
   * Last field in the injectMembers order, so it is set only if every earlier provider succeeded.
   */
  public static void injectTranslationsController(EhrExportTaskV2 instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
