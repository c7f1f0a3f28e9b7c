/*
 * Builds AmiContainerMappingEntryController instances for Dagger. get() constructs a controller
 * with the logger, then sets each injected field through the members injector. Four dependencies
 * are wrapped with DoubleCheck.lazy so they are resolved only on first use, while the EHR service,
 * device controller and preference controller are fetched at once. create and newInstance are
 * static entry points that build the factory and a bare controller.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiContainerMappingEntryController_Factory implements Factory<AmiContainerMappingEntryController> {
  /**
   * One provider per dependency, held until get() asks for instances.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanEhrService> ehrServiceProvider;

  private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerMergeController> amiContainerMergeControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  /**
   * The providers are only stored here; none of them is called until get().
   */
  public AmiContainerMappingEntryController_Factory(Provider<Logger> loggerProvider,
      Provider<AndamanEhrService> ehrServiceProvider,
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMergeController> amiContainerMergeControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.ehrServiceProvider = ehrServiceProvider;
    this.a7ItemDTOControllerProvider = a7ItemDTOControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerMergeControllerProvider = amiContainerMergeControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  /**
   * Each call constructs and injects a new controller; this factory keeps no instance of its own.
   */
  @Override
  public AmiContainerMappingEntryController get() {
    AmiContainerMappingEntryController instance =
        newInstance(loggerProvider.get());
    AmiContainerMappingEntryController_MembersInjector.injectEhrService(instance, ehrServiceProvider.get());
    // DoubleCheck.lazy wraps the provider so the dependency is fetched on that Lazy's first get()
    // and then reused by it.
    AmiContainerMappingEntryController_MembersInjector.injectA7ItemDTOController(instance, DoubleCheck.lazy(a7ItemDTOControllerProvider));
    AmiContainerMappingEntryController_MembersInjector.injectAmiContainerCacheController(instance, DoubleCheck.lazy(amiContainerCacheControllerProvider));
    AmiContainerMappingEntryController_MembersInjector.injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    AmiContainerMappingEntryController_MembersInjector.injectAmiContainerMergeController(instance, DoubleCheck.lazy(amiContainerMergeControllerProvider));
    // The device and preference controllers are fetched eagerly, so their providers are called on
    // every get().
    AmiContainerMappingEntryController_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    AmiContainerMappingEntryController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    return instance;
  }

  /**
   * Static factory that takes the same providers as the constructor, in the same order.
   */
  public static AmiContainerMappingEntryController_Factory create(
      Provider<Logger> loggerProvider, Provider<AndamanEhrService> ehrServiceProvider,
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMergeController> amiContainerMergeControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    return new AmiContainerMappingEntryController_Factory(loggerProvider, ehrServiceProvider, a7ItemDTOControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerMergeControllerProvider, deviceControllerProvider, preferenceControllerProvider);
  }

  /**
   * Returns a controller with only the logger set; every injected field stays null until the
   * members injector fills it.
   */
  public static AmiContainerMappingEntryController newInstance(Logger logger) {
    return new AmiContainerMappingEntryController(logger);
  }
}
