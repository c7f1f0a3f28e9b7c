/*
 * Builds DebugInfoController instances for the Dagger graph. It holds sixteen Providers, one per
 * dependency, and calls none of them until get() runs. get() creates the controller with its
 * no-argument constructor, then writes each dependency into it through the static setters of
 * DebugInfoController_MembersInjector, so both classes must agree on field names and types. Each
 * get() calls every provider again, so whether two controllers share a dependency depends on how
 * each provider is scoped, not on this class.
 */
package com.mirovan.android.modules.patients;

import com.mirovan.android.common.ZendeskController;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers obtain instances through get() as with any
 * javax.inject.Provider.
 */
public final class DebugInfoController_Factory implements Factory<DebugInfoController> {
  /**
   * Each provider field is final, set once in the constructor and read only inside get().
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<A7ItemDTOController> a7ItemDtoControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ZendeskController> zendeskControllerProvider;

  /**
   * Arguments are positional and must line up with the fields and with the call in create. The
   * sixteen types all differ, so a swapped argument fails to compile rather than wiring the wrong
   * controller.
   */
  public DebugInfoController_Factory(Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDtoControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ZendeskController> zendeskControllerProvider) {
    // The providers are stored without being called, so building the factory creates none of the
    // dependencies.
    this.loggerProvider = loggerProvider;
    this.a7ItemDtoControllerProvider = a7ItemDtoControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.inOutEntryHistoryControllerProvider = inOutEntryHistoryControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.zendeskControllerProvider = zendeskControllerProvider;
  }

  /**
   * The dependencies are written after construction, so the DebugInfoController constructor cannot
   * use any of them; they are all in place only when get() returns.
   */
  @Override
  public DebugInfoController get() {
    // newInstance uses the plain constructor; no dependency is passed in at this point.
    DebugInfoController instance = newInstance();
    // Each line calls its provider once and assigns the result unchanged. The setters do no
    // checks, so a provider that returns null leaves that field null.
    DebugInfoController_MembersInjector.injectLogger(instance, loggerProvider.get());
    DebugInfoController_MembersInjector.injectA7ItemDtoController(instance, a7ItemDtoControllerProvider.get());
    DebugInfoController_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    DebugInfoController_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    DebugInfoController_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider.get());
    DebugInfoController_MembersInjector.injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    DebugInfoController_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    // The order matches injectMembers in the members injector, so both ways of filling a
    // controller request dependencies in the same sequence.
    DebugInfoController_MembersInjector.injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    DebugInfoController_MembersInjector.injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    DebugInfoController_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    DebugInfoController_MembersInjector.injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    DebugInfoController_MembersInjector.injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    DebugInfoController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    DebugInfoController_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    DebugInfoController_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    // The last field is written before the instance is returned, so callers of this method never
    // get a partly filled controller.
    DebugInfoController_MembersInjector.injectZendeskController(instance, zendeskControllerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards its sixteen providers to the constructor, in the same
   * order.
   */
  public static DebugInfoController_Factory create(Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDtoControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ZendeskController> zendeskControllerProvider) {
    return new DebugInfoController_Factory(loggerProvider, a7ItemDtoControllerProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerMappingEntryControllerProvider, deviceControllerProvider, dictFamilyControllerProvider, devicePropertyControllerProvider, fileEntryControllerProvider, inOutEntryControllerProvider, inOutEntryHistoryControllerProvider, preferenceControllerProvider, registrarControllerProvider, translationsControllerProvider, zendeskControllerProvider);
  }

  /**
   * Returns a bare controller that this class has not filled. It can be filled later, for example
   * through injectMembers in the members injector; get() relies on this method and then sets every
   * field itself.
   */
  public static DebugInfoController newInstance() {
    return new DebugInfoController();
  }
}
