/*
 * Fills the dependency fields of an EhrDeviceUploadHelper from seventeen Dagger providers captured
 * at construction. injectMembers asks each provider for one value per call and passes it to a
 * static setter. The first eleven setters belong to EhrUploadHelper_MembersInjector and accept
 * this instance; the last six are defined here and write fields that EhrDeviceUploadHelper exposes
 * to this package. The providers never change after construction, so one injector can fill any
 * number of helper instances. No setter checks for null, so a null value from a provider is stored
 * as is.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Dagger's MembersInjector contract: the helper is built elsewhere and passed in, and
 * this class only assigns its fields.
 */
public final class EhrDeviceUploadHelper_MembersInjector implements MembersInjector<EhrDeviceUploadHelper> {
  /**
   * Provider fields are read only inside injectMembers, so no dependency object is created until
   * an instance is actually injected.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AndamanContextService> andamanContextServiceProvider;

  private final Provider<AndamanEhrService> andamanEhrServiceProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<EhrDeviceEnvelopeBuilder> ehrDeviceEnvelopeBuilderProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  /**
   * Stores the providers without calling them. A null provider is accepted here and only fails, as
   * a NullPointerException, when injectMembers calls get() on it.
   */
  public EhrDeviceUploadHelper_MembersInjector(Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EhrDeviceEnvelopeBuilder> ehrDeviceEnvelopeBuilderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IdentifierController> identifierControllerProvider) {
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
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.ehrDeviceEnvelopeBuilderProvider = ehrDeviceEnvelopeBuilderProvider;
    this.eventBusProvider = eventBusProvider;
    this.identifierControllerProvider = identifierControllerProvider;
  }

  /**
   * Static equivalent of the constructor. Every parameter has a distinct Provider type, so two
   * providers passed in swapped positions fail to compile rather than silently filling the wrong
   * fields.
   */
  public static MembersInjector<EhrDeviceUploadHelper> create(Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EhrDeviceEnvelopeBuilder> ehrDeviceEnvelopeBuilderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IdentifierController> identifierControllerProvider) {
    return new EhrDeviceUploadHelper_MembersInjector(loggerProvider, a7ItemDTOControllerProvider, amiBaseControllerProvider, amiContainerFlattenerControllerProvider, amiDictControllerProvider, andamanContextServiceProvider, andamanEhrServiceProvider, fileEntryControllerProvider, inOutEntryControllerProvider, inOutEntryHistoryControllerProvider, timedTrackedEntityControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, andamanUserControllerProvider, ehrDeviceEnvelopeBuilderProvider, eventBusProvider, identifierControllerProvider);
  }

  @Override
  public void injectMembers(EhrDeviceUploadHelper instance) {
    // Calls get() on each provider once, top to bottom. If any get() throws, the exception leaves
    // injectMembers: the fields set by earlier lines stay assigned, and the later ones stay
    // untouched.
    EhrUploadHelper_MembersInjector.injectLogger(instance, loggerProvider.get());
    EhrUploadHelper_MembersInjector.injectA7ItemDTOController(instance, a7ItemDTOControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAmiContainerFlattenerController(instance, amiContainerFlattenerControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAndamanContextService(instance, andamanContextServiceProvider.get());
    EhrUploadHelper_MembersInjector.injectAndamanEhrService(instance, andamanEhrServiceProvider.get());
    EhrUploadHelper_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    // The setters called from here on are this class's own static methods, covering the six
    // remaining fields.
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectEhrDeviceEnvelopeBuilder(instance, ehrDeviceEnvelopeBuilderProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectIdentifierController(instance, identifierControllerProvider.get());
  }

  /**
   * Public and static, so a caller holding only a helper and a value can set this one field
   * without building the injector.
   */
  public static void injectAmiContainerCacheController(EhrDeviceUploadHelper instance,
      AmiContainerCacheController amiContainerCacheController) {
    // Overwrites any earlier value, so injecting the same helper twice replaces every field with
    // fresh provider results.
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(EhrDeviceUploadHelper instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAndamanUserController(EhrDeviceUploadHelper instance,
      AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectEhrDeviceEnvelopeBuilder(EhrDeviceUploadHelper instance,
      EhrDeviceEnvelopeBuilder ehrDeviceEnvelopeBuilder) {
    instance.ehrDeviceEnvelopeBuilder = ehrDeviceEnvelopeBuilder;
  }

  /**
   * Only stores the reference; nothing here registers the helper as a subscriber on the bus.
   */
  public static void injectEventBus(EhrDeviceUploadHelper instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * This is the last setter injectMembers runs, so the identifier controller is the final field to
   * be assigned during an injection.
   */
  public static void injectIdentifierController(EhrDeviceUploadHelper instance,
      IdentifierController identifierController) {
    instance.identifierController = identifierController;
  }
}
