/*
 * Builds DeviceControlController instances for dependency injection. It holds one provider per
 * dependency. Each get() creates a fresh controller with the no-argument constructor, then assigns
 * its fields through the static setters of DeviceControlController_MembersInjector, so no
 * controller is handed out before its fields are set. The factory keeps no instance of its own,
 * and create is the static entry point that bundles the six providers.
 */
package com.mirovan.android.modules.control;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceControlController_Factory implements Factory<DeviceControlController> {
  /**
   * Providers are stored rather than their values, so each dependency is fetched again on every
   * get().
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  public DeviceControlController_Factory(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  @Override
  public DeviceControlController get() {
    // Construction has to come first because the controller takes no constructor arguments and
    // receives every dependency through its fields.
    DeviceControlController instance = newInstance();
    DeviceControlController_MembersInjector.injectLogger(instance, loggerProvider.get());
    // The context service is wrapped rather than fetched: DoubleCheck.lazy defers the provider
    // call until the controller first calls get() on it and then reuses that value, so building a
    // controller does not create the service.
    DeviceControlController_MembersInjector.injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    DeviceControlController_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    DeviceControlController_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    DeviceControlController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    DeviceControlController_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    return instance;
  }

  public static DeviceControlController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new DeviceControlController_Factory(loggerProvider, contextServiceProvider, amiBaseControllerProvider, deviceControllerProvider, preferenceControllerProvider, registrarControllerProvider);
  }

  /**
   * Returns a controller whose fields stay null until the inject setters run.
   */
  public static DeviceControlController newInstance() {
    return new DeviceControlController();
  }
}
