/*
 * Builds SynchroStatusController objects. It calls the no-argument constructor, then sets each of
 * the six injected fields through the static setters of SynchroStatusController_MembersInjector.
 * The fields are set in declaration order, and the instance is returned only once all six are
 * filled. The context service is wrapped in a Lazy; the other five providers are resolved
 * immediately on each get(). The factory itself returns a new object on every get(), so the
 * class's single-instance annotation has to be enforced by whatever holds this factory.
 */
package com.mirovan.android.modules.inout.synchro;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SynchroStatusController_Factory implements Factory<SynchroStatusController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  public SynchroStatusController_Factory(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
  }

  /**
   * Setting fields only after construction means the constructor cannot use any dependency. Code
   * in it would see all six fields as null.
   */
  @Override
  public SynchroStatusController get() {
    SynchroStatusController instance = newInstance();
    SynchroStatusController_MembersInjector.injectLogger(instance, loggerProvider.get());
    // DoubleCheck.lazy defers calling the context service provider until updateSynchroStatus calls
    // contextService.get(). That first result is reused afterwards.
    SynchroStatusController_MembersInjector.injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    SynchroStatusController_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    SynchroStatusController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    SynchroStatusController_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    SynchroStatusController_MembersInjector.injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    return instance;
  }

  /**
   * Static entry point that is equivalent to the constructor. It takes the same six providers in
   * the same order.
   */
  public static SynchroStatusController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider) {
    return new SynchroStatusController_Factory(loggerProvider, contextServiceProvider, deviceControllerProvider, preferenceControllerProvider, registrarControllerProvider, timedTrackedEntityControllerProvider);
  }

  /**
   * Creates a bare instance whose fields are all still null. Callers must inject members before
   * calling either public method of the controller.
   */
  public static SynchroStatusController newInstance() {
    return new SynchroStatusController();
  }
}
