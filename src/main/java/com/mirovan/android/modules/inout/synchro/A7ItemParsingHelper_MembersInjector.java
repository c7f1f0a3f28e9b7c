/*
 * Fills nineteen fields of an A7ItemParsingHelper from stored providers. Eighteen of them are
 * resolved immediately with get() during injectMembers. The AndamanContextService provider is
 * instead wrapped with DoubleCheck.lazy, so the service is fetched only when the helper first
 * calls get() on the Lazy it received, and the same value is returned after that. Every setter is
 * a static method doing one direct field assignment, which lets callers set single fields without
 * a full pass. The injector keeps only its final providers, so one instance can inject many
 * helpers.
 */
package com.mirovan.android.modules.inout.synchro;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class A7ItemParsingHelper_MembersInjector implements MembersInjector<A7ItemParsingHelper> {
  /**
   * Providers are held unresolved, so nothing is created until injectMembers runs. Each run asks
   * every eagerly used provider again instead of reusing earlier results.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<A7ItemDTOController> a7ItemDtoControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<AmiContainerMergeController> amiContainerMergeControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiNamespaceController> amiNamespaceControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<QualifierController> qualifierControllerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Unlike the other providers, the injector never calls get() on this one itself. It is only
   * wrapped into a Lazy and handed over.
   */
  private final Provider<AndamanContextService> andamanContextServiceProvider;

  /**
   * Stores all nineteen providers without calling any of them, so building the injector has no
   * side effects. The parameter order matches create and the field order.
   */
  public A7ItemParsingHelper_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDtoControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiContainerMergeController> amiContainerMergeControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AndamanContextService> andamanContextServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.a7ItemDtoControllerProvider = a7ItemDtoControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.amiContainerMergeControllerProvider = amiContainerMergeControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiNamespaceControllerProvider = amiNamespaceControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.qualifierControllerProvider = qualifierControllerProvider;
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.andamanContextServiceProvider = andamanContextServiceProvider;
  }

  /**
   * Takes the same parameters as the constructor and returns a new injector on every call, with no
   * caching.
   */
  public static MembersInjector<A7ItemParsingHelper> create(
      Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDtoControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiContainerMergeController> amiContainerMergeControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AndamanContextService> andamanContextServiceProvider) {
    return new A7ItemParsingHelper_MembersInjector(
        loggerProvider,
        a7ItemDtoControllerProvider,
        amiBaseControllerProvider,
        amiContainerCacheControllerProvider,
        amiContainerControllerProvider,
        amiContainerLazyCacheControllerProvider,
        amiContainerMappingEntryControllerProvider,
        amiContainerMergeControllerProvider,
        amiDictControllerProvider,
        amiNamespaceControllerProvider,
        amiRefControllerProvider,
        andamanUserControllerProvider,
        fileEntryControllerProvider,
        identifierControllerProvider,
        preferenceControllerProvider,
        qualifierControllerProvider,
        timedTrackedEntityControllerProvider,
        eventBusProvider,
        andamanContextServiceProvider);
  }

  /**
   * Writes the fields in the order listed, ending with the lazily wrapped context service. An
   * exception from any get() stops the pass. Fields already set keep their values and the rest
   * stay as they were, so a helper can be left partly injected.
   */
  @Override
  public void injectMembers(A7ItemParsingHelper instance) {
    // The logger is set first, so it is already in place if a later provider in this pass throws.
    injectLogger(instance, loggerProvider.get());
    injectA7ItemDtoController(instance, a7ItemDtoControllerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    // The cache controller and the lazy cache controller are separate types, taken from separate
    // providers into separate fields.
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    injectAmiContainerMergeController(instance, amiContainerMergeControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiNamespaceController(instance, amiNamespaceControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectIdentifierController(instance, identifierControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectQualifierController(instance, qualifierControllerProvider.get());
    injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    // This is the last eagerly resolved value, so every provider up to here has been called during
    // this pass.
    injectEventBus(instance, eventBusProvider.get());
    // DoubleCheck.lazy defers provider.get() until the helper first asks for the service, then
    // keeps the result for later calls. A failure while creating the service therefore shows up at
    // that first use, not here, and injection itself never builds the context service.
    injectAndamanContextService(instance, DoubleCheck.lazy(andamanContextServiceProvider));
  }

  /**
   * Public static setter that assigns the argument as is, null included, with no checks. The other
   * setters in this class work the same way.
   */
  public static void injectLogger(A7ItemParsingHelper instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectA7ItemDtoController(
      A7ItemParsingHelper instance, A7ItemDTOController a7ItemDtoController) {
    instance.a7ItemDtoController = a7ItemDtoController;
  }

  public static void injectAmiBaseController(
      A7ItemParsingHelper instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerCacheController(
      A7ItemParsingHelper instance, AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(
      A7ItemParsingHelper instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerLazyCacheController(
      A7ItemParsingHelper instance, AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiContainerMappingEntryController(
      A7ItemParsingHelper instance,
      AmiContainerMappingEntryController amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }

  public static void injectAmiContainerMergeController(
      A7ItemParsingHelper instance, AmiContainerMergeController amiContainerMergeController) {
    instance.amiContainerMergeController = amiContainerMergeController;
  }

  public static void injectAmiDictController(
      A7ItemParsingHelper instance, AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiNamespaceController(
      A7ItemParsingHelper instance, AmiNamespaceController amiNamespaceController) {
    instance.amiNamespaceController = amiNamespaceController;
  }

  public static void injectAmiRefController(
      A7ItemParsingHelper instance, AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectAndamanUserController(
      A7ItemParsingHelper instance, AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  /**
   * InOutFragment is injected with these same controller types. Whether both classes receive one
   * shared object depends on the provider bindings, not on these setters.
   */
  public static void injectFileEntryController(
      A7ItemParsingHelper instance, FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectIdentifierController(
      A7ItemParsingHelper instance, IdentifierController identifierController) {
    instance.identifierController = identifierController;
  }

  public static void injectPreferenceController(
      A7ItemParsingHelper instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectQualifierController(
      A7ItemParsingHelper instance, QualifierController qualifierController) {
    instance.qualifierController = qualifierController;
  }

  public static void injectTimedTrackedEntityController(
      A7ItemParsingHelper instance,
      TimedTrackedEntityController timedTrackedEntityController) {
    instance.timedTrackedEntityController = timedTrackedEntityController;
  }

  /**
   * Stores the EventBus the provider returned for this pass. No subscription or registration
   * happens here.
   */
  public static void injectEventBus(A7ItemParsingHelper instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * The field receives the Lazy wrapper, not the service, so code in the helper has to call get()
   * on it to reach the service. When a Lazy is passed in directly rather than through
   * injectMembers, that Lazy's own behaviour decides when the service is fetched and whether it is
   * cached.
   */
  public static void injectAndamanContextService(
      A7ItemParsingHelper instance,
      Lazy<AndamanContextService> andamanContextService) {
    instance.andamanContextService = andamanContextService;
  }
}
