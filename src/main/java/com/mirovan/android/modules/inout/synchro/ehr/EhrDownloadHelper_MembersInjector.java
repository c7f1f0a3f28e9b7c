/*
 * Fills the dependency fields of an EhrDownloadHelper from sixteen Dagger providers captured at
 * construction. injectMembers runs the setters in a fixed order and calls get() eagerly for
 * fourteen fields. The AndamanEhrService and RuleController providers are instead wrapped with
 * DoubleCheck.lazy, so those two objects are only obtained when the helper first calls get() on
 * its Lazy field. Each static setter assigns one field of the instance directly, and none of them
 * checks for null.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingController;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * One injector serves any number of helper instances; its providers are its only state and never
 * change after construction.
 */
public final class EhrDownloadHelper_MembersInjector implements MembersInjector<EhrDownloadHelper> {
  /**
   * Provider fields are read only in injectMembers, so creating the injector creates none of the
   * dependencies.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanEhrService> andamanEhrServiceProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<A7ItemDTOController> a7ItemDtoControllerProvider;

  private final Provider<A7ItemParsingController> a7ItemParsingControllerProvider;

  private final Provider<AdditionalInfoController> additionalInfoControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerMergeController> amiContainerMergeControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  /**
   * Keeps the providers without invoking them; a null provider only surfaces when injectMembers
   * reaches its line.
   */
  public EhrDownloadHelper_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<A7ItemDTOController> a7ItemDtoControllerProvider,
      Provider<A7ItemParsingController> a7ItemParsingControllerProvider,
      Provider<AdditionalInfoController> additionalInfoControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerMergeController> amiContainerMergeControllerProvider,
      Provider<EventBus> eventBusProvider, Provider<FileEntryController> fileEntryControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.loggerProvider = loggerProvider;
    this.andamanEhrServiceProvider = andamanEhrServiceProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.a7ItemDtoControllerProvider = a7ItemDtoControllerProvider;
    this.a7ItemParsingControllerProvider = a7ItemParsingControllerProvider;
    this.additionalInfoControllerProvider = additionalInfoControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerMergeControllerProvider = amiContainerMergeControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  /**
   * Same as the constructor. All sixteen parameters have distinct Provider types, so a misplaced
   * argument is a compile error.
   */
  public static MembersInjector<EhrDownloadHelper> create(Provider<Logger> loggerProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<A7ItemDTOController> a7ItemDtoControllerProvider,
      Provider<A7ItemParsingController> a7ItemParsingControllerProvider,
      Provider<AdditionalInfoController> additionalInfoControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerMergeController> amiContainerMergeControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new EhrDownloadHelper_MembersInjector(loggerProvider, andamanEhrServiceProvider, andamanUserControllerProvider, a7ItemDtoControllerProvider, a7ItemParsingControllerProvider, additionalInfoControllerProvider, amiContainerCacheControllerProvider, amiContainerMergeControllerProvider, eventBusProvider, fileEntryControllerProvider, identifierControllerProvider, inOutEntryControllerProvider, preferenceControllerProvider, ruleControllerProvider, translationsControllerProvider, objectMapperProvider);
  }

  @Override
  public void injectMembers(EhrDownloadHelper instance) {
    // The logger is injected first, so it is already set if a later provider's get() throws and
    // leaves the helper partly filled.
    injectLogger(instance, loggerProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() on first use and then keeps
    // returning that result, guarded by double-checked locking. A new Lazy is made for each
    // injection, so two helpers never share this cache.
    injectAndamanEhrService(instance, DoubleCheck.lazy(andamanEhrServiceProvider));
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectA7ItemDtoController(instance, a7ItemDtoControllerProvider.get());
    injectA7ItemParsingController(instance, a7ItemParsingControllerProvider.get());
    injectAdditionalInfoController(instance, additionalInfoControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerMergeController(instance, amiContainerMergeControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectIdentifierController(instance, identifierControllerProvider.get());
    injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    // RuleController is deferred the same way as the EHR service. It is not obtained when the
    // helper is injected, and never obtained if the helper never calls get() on the Lazy.
    injectRuleController(instance, DoubleCheck.lazy(ruleControllerProvider));
    injectTranslationsController(instance, translationsControllerProvider.get());
    // Once this line runs, every field has been assigned, but the two Lazy fields have still
    // resolved nothing.
    injectObjectMapper(instance, objectMapperProvider.get());
  }

  /**
   * Public static setter that writes the field directly. A caller can fill one field without
   * building the injector, and a second call replaces the earlier value.
   */
  public static void injectLogger(EhrDownloadHelper instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Takes the Lazy wrapper rather than the service, so code in the helper must call get() on this
   * field to reach the service.
   */
  public static void injectAndamanEhrService(EhrDownloadHelper instance,
      Lazy<AndamanEhrService> andamanEhrService) {
    instance.andamanEhrService = andamanEhrService;
  }

  public static void injectAndamanUserController(EhrDownloadHelper instance,
      AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectA7ItemDtoController(EhrDownloadHelper instance,
      A7ItemDTOController a7ItemDtoController) {
    instance.a7ItemDtoController = a7ItemDtoController;
  }

  public static void injectA7ItemParsingController(EhrDownloadHelper instance,
      A7ItemParsingController a7ItemParsingController) {
    instance.a7ItemParsingController = a7ItemParsingController;
  }

  public static void injectAdditionalInfoController(EhrDownloadHelper instance,
      AdditionalInfoController additionalInfoController) {
    instance.additionalInfoController = additionalInfoController;
  }

  public static void injectAmiContainerCacheController(EhrDownloadHelper instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerMergeController(EhrDownloadHelper instance,
      AmiContainerMergeController amiContainerMergeController) {
    instance.amiContainerMergeController = amiContainerMergeController;
  }

  /**
   * Stores the bus reference only; no subscriber registration happens here.
   */
  public static void injectEventBus(EhrDownloadHelper instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectFileEntryController(EhrDownloadHelper instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectIdentifierController(EhrDownloadHelper instance,
      IdentifierController identifierController) {
    instance.identifierController = identifierController;
  }

  public static void injectInOutEntryController(EhrDownloadHelper instance,
      InOutEntryController inOutEntryController) {
    instance.inOutEntryController = inOutEntryController;
  }

  public static void injectPreferenceController(EhrDownloadHelper instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  /**
   * Like the EHR service setter, this stores a Lazy, so the RuleController is resolved on first
   * get() rather than here.
   */
  public static void injectRuleController(EhrDownloadHelper instance,
      Lazy<RuleController> ruleController) {
    instance.ruleController = ruleController;
  }

  public static void injectTranslationsController(EhrDownloadHelper instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  /**
   * This is the last setter in the order injectMembers uses.
   */
  public static void injectObjectMapper(EhrDownloadHelper instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }
}
