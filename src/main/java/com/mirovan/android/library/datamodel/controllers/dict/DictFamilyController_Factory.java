/*
 * Builds DictFamilyController instances for Dagger. get() calls the no-argument constructor and
 * then fills its five fields through the static setters of DictFamilyController_MembersInjector.
 * Logger and PreferenceController are taken from their providers at once. The context service,
 * device controller and device property controller are wrapped with DoubleCheck.lazy, so each is
 * resolved on first use and then reused by that instance. The constructor and create only store
 * the providers; nothing is resolved until get() runs.
 */
package com.mirovan.android.library.datamodel.controllers.dict;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DictFamilyController_Factory implements Factory<DictFamilyController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  public DictFamilyController_Factory(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    // Providers are kept as given; none is queried here.
    this.loggerProvider = loggerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  @Override
  public DictFamilyController get() {
    // Construction and injection are separate steps, so the instance's fields stay null until the
    // setter calls below finish.
    DictFamilyController instance = newInstance();
    DictFamilyController_MembersInjector.injectLogger(instance, loggerProvider.get());
    // A new Lazy wrapper is made per get() call, so separate instances do not share the wrapper
    // itself.
    DictFamilyController_MembersInjector.injectContextService(
        instance, DoubleCheck.lazy(contextServiceProvider));
    DictFamilyController_MembersInjector.injectDeviceController(
        instance, DoubleCheck.lazy(deviceControllerProvider));
    DictFamilyController_MembersInjector.injectDevicePropertyController(
        instance, DoubleCheck.lazy(devicePropertyControllerProvider));
    DictFamilyController_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    return instance;
  }

  public static DictFamilyController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    return new DictFamilyController_Factory(
        loggerProvider,
        contextServiceProvider,
        deviceControllerProvider,
        devicePropertyControllerProvider,
        preferenceControllerProvider);
  }

  /**
   * Returns a bare instance with no fields set; the injector setters must run before it is used.
   */
  public static DictFamilyController newInstance() {
    return new DictFamilyController();
  }
}
