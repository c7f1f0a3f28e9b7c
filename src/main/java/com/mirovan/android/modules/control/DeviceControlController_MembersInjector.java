/*
 * Fills the injectable fields of a DeviceControlController that has already been constructed.
 * injectMembers takes a value from each of its six providers and passes it to one static setter
 * per field. The factory calls the same setters directly, so both routes produce controllers wired
 * the same way. The setters can write the controller's protected fields because they share its
 * package.
 */
package com.mirovan.android.modules.control;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DeviceControlController_MembersInjector implements MembersInjector<DeviceControlController> {
  /**
   * There is one provider per injected field, and values are obtained only when injectMembers
   * runs.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  public DeviceControlController_MembersInjector(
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

  /**
   * Static counterpart of the constructor, returning the injector through the MembersInjector
   * interface.
   */
  public static MembersInjector<DeviceControlController> create(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new DeviceControlController_MembersInjector(loggerProvider, contextServiceProvider, amiBaseControllerProvider, deviceControllerProvider, preferenceControllerProvider, registrarControllerProvider);
  }

  @Override
  public void injectMembers(DeviceControlController instance) {
    // Setters run in field declaration order; each one only assigns, so no step depends on an
    // earlier one.
    injectLogger(instance, loggerProvider.get());
    // Wrapping defers the provider call until the controller first uses the service, instead of
    // resolving it during injection.
    injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
  }

  /**
   * Each setter overwrites its field unconditionally, null included, and can be called on its own
   * to replace a single dependency.
   */
  public static void injectLogger(DeviceControlController instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectContextService(DeviceControlController instance,
      Lazy<AndamanContextService> contextService) {
    // The Lazy is stored as given; the service behind it is resolved only when the controller
    // calls get().
    instance.contextService = contextService;
  }

  public static void injectAmiBaseController(DeviceControlController instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectDeviceController(DeviceControlController instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectPreferenceController(DeviceControlController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRegistrarController(DeviceControlController instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }
}
