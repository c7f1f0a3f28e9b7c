/*
 * Fills the injected fields of an already constructed DictFamilyController. injectMembers takes
 * Logger and PreferenceController directly from their providers and wraps the other three
 * providers in DoubleCheck.lazy. It then hands each value to a static setter that assigns the
 * matching protected field. DictFamilyController_Factory calls the same static setters, so both
 * construction paths assign the fields identically. The setters live in the controller's package,
 * which is what lets them reach its protected fields.
 */
package com.mirovan.android.library.datamodel.controllers.dict;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DictFamilyController_MembersInjector implements MembersInjector<DictFamilyController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  public DictFamilyController_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    // Providers are only stored; none is queried until injectMembers runs.
    this.loggerProvider = loggerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  public static MembersInjector<DictFamilyController> create(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    return new DictFamilyController_MembersInjector(
        loggerProvider,
        contextServiceProvider,
        deviceControllerProvider,
        devicePropertyControllerProvider,
        preferenceControllerProvider);
  }

  @Override
  public void injectMembers(DictFamilyController instance) {
    // Each injectMembers call queries the providers again and creates new Lazy wrappers, so
    // injecting one instance twice replaces its fields.
    injectLogger(instance, loggerProvider.get());
    injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    injectDeviceController(instance, DoubleCheck.lazy(deviceControllerProvider));
    injectDevicePropertyController(instance, DoubleCheck.lazy(devicePropertyControllerProvider));
    injectPreferenceController(instance, preferenceControllerProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null argument leaves the controller with a null
   * field.
   */
  public static void injectLogger(DictFamilyController instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectContextService(
      DictFamilyController instance, Lazy<AndamanContextService> contextService) {
    instance.contextService = contextService;
  }

  public static void injectDeviceController(
      DictFamilyController instance, Lazy<DeviceController> deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectDevicePropertyController(
      DictFamilyController instance, Lazy<DevicePropertyController> devicePropertyController) {
    instance.devicePropertyController = devicePropertyController;
  }

  public static void injectPreferenceController(
      DictFamilyController instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }
}
