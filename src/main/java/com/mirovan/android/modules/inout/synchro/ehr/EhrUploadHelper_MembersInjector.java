/*
 * Fills the eleven injected fields of an EhrUploadHelper through Dagger's MembersInjector
 * contract. The instance holds one Provider per dependency, received through the constructor or
 * the static create factory. injectMembers asks each provider for a value and hands it to a static
 * setter that assigns the matching field on the target. The provider fields are final and set
 * once, so one injector can serve any number of EhrUploadHelper objects. Each injectMembers call
 * fetches values from the providers again, and whether those are the same objects each time
 * depends on how each provider is scoped.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers. AmiContainerFlattenerController has no import because it
 * is resolved from this same package.
 */
public final class EhrUploadHelper_MembersInjector implements MembersInjector<EhrUploadHelper> {
  /**
   * Providers are kept rather than resolved values, so no dependency is fetched until
   * injectMembers runs.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerFlattenerController>
      amiContainerFlattenerControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AndamanContextService> andamanContextServiceProvider;

  private final Provider<AndamanEhrService> andamanEhrServiceProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<InOutEntryHistoryController>
      inOutEntryHistoryControllerProvider;

  private final Provider<TimedTrackedEntityController>
      timedTrackedEntityControllerProvider;

  /**
   * Stores the providers as given, without null checks. A null provider only fails later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public EhrUploadHelper_MembersInjector(Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.a7ItemDTOControllerProvider = a7ItemDTOControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerFlattenerControllerProvider = amiContainerFlattenerControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.andamanContextServiceProvider = andamanContextServiceProvider;
    this.andamanEhrServiceProvider = andamanEhrServiceProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.inOutEntryHistoryControllerProvider = inOutEntryHistoryControllerProvider;
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
  }

  /**
   * Equivalent to calling the constructor. Every parameter has a distinct type, so passing
   * arguments in the wrong position is caught at compile time rather than mixing up fields.
   */
  public static MembersInjector<EhrUploadHelper> create(
      Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider) {
    return new EhrUploadHelper_MembersInjector(loggerProvider, a7ItemDTOControllerProvider, amiBaseControllerProvider, amiContainerFlattenerControllerProvider, amiDictControllerProvider, andamanContextServiceProvider, andamanEhrServiceProvider, fileEntryControllerProvider, inOutEntryControllerProvider, inOutEntryHistoryControllerProvider, timedTrackedEntityControllerProvider);
  }

  /**
   * Resolves the dependencies in a fixed order: logger first, then the rest alphabetically by
   * field. If a provider throws, the fields before it are already set on the instance and the
   * later ones keep their previous values.
   */
  @Override
  public void injectMembers(EhrUploadHelper instance) {
    injectLogger(instance, loggerProvider.get());
    injectA7ItemDTOController(instance, a7ItemDTOControllerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerFlattenerController(instance, amiContainerFlattenerControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAndamanContextService(instance, andamanContextServiceProvider.get());
    injectAndamanEhrService(instance, andamanEhrServiceProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
  }

  /**
   * Assigns the field directly, so EhrUploadHelper's logger must stay visible to this package. The
   * value is stored as is, null included. Because the method is static, a caller can set this one
   * field on an existing object without an injector instance.
   */
  public static void injectLogger(EhrUploadHelper instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectA7ItemDTOController(EhrUploadHelper instance,
      A7ItemDTOController a7ItemDTOController) {
    instance.a7ItemDTOController = a7ItemDTOController;
  }

  public static void injectAmiBaseController(EhrUploadHelper instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  /**
   * Follows the same direct-assignment pattern as the other setters, with the flattener type taken
   * from this package.
   */
  public static void injectAmiContainerFlattenerController(EhrUploadHelper instance,
      AmiContainerFlattenerController amiContainerFlattenerController) {
    instance.amiContainerFlattenerController = amiContainerFlattenerController;
  }

  public static void injectAmiDictController(EhrUploadHelper instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAndamanContextService(EhrUploadHelper instance,
      AndamanContextService andamanContextService) {
    instance.andamanContextService = andamanContextService;
  }

  public static void injectAndamanEhrService(EhrUploadHelper instance,
      AndamanEhrService andamanEhrService) {
    instance.andamanEhrService = andamanEhrService;
  }

  public static void injectFileEntryController(EhrUploadHelper instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectInOutEntryController(EhrUploadHelper instance,
      InOutEntryController inOutEntryController) {
    instance.inOutEntryController = inOutEntryController;
  }

  public static void injectInOutEntryHistoryController(EhrUploadHelper instance,
      InOutEntryHistoryController inOutEntryHistoryController) {
    instance.inOutEntryHistoryController = inOutEntryHistoryController;
  }

  /**
   * This is the last setter that injectMembers calls. Adding or removing an injected field on
   * EhrUploadHelper means keeping several places in step: a provider field, a constructor
   * parameter and a create parameter, an injectMembers line, and a setter like this one.
   */
  public static void injectTimedTrackedEntityController(EhrUploadHelper instance,
      TimedTrackedEntityController timedTrackedEntityController) {
    instance.timedTrackedEntityController = timedTrackedEntityController;
  }
}
