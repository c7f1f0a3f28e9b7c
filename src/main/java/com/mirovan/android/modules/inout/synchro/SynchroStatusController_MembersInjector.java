/*
 * Fills the six protected dependency fields of an existing SynchroStatusController from providers.
 * injectMembers resolves each provider and passes the result to one static setter per field. Those
 * setters are public and static so the factory can reuse them on instances it has just
 * constructed, without building an injector. Each setter assigns the field directly, which works
 * because the fields are protected and this class shares their package. Every field is overwritten
 * on each call, so injecting the same object twice replaces all its dependencies.
 */
package com.mirovan.android.modules.inout.synchro;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SynchroStatusController_MembersInjector implements MembersInjector<SynchroStatusController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  /**
   * Only stores the providers. No dependency is created until injectMembers runs.
   */
  public SynchroStatusController_MembersInjector(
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

  public static MembersInjector<SynchroStatusController> create(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider) {
    return new SynchroStatusController_MembersInjector(loggerProvider, contextServiceProvider, deviceControllerProvider, preferenceControllerProvider, registrarControllerProvider, timedTrackedEntityControllerProvider);
  }

  /**
   * Sets fields in declaration order. A provider that throws part-way leaves the earlier fields
   * set and the later ones still at their old values.
   */
  @Override
  public void injectMembers(SynchroStatusController instance) {
    injectLogger(instance, loggerProvider.get());
    // A fresh Lazy is created on each injection. Two injected controllers each resolve the context
    // service on their own first use, unless the provider itself returns a shared object.
    injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    injectDeviceController(instance, deviceControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
  }

  /**
   * Plain field assignment with no null check. A null passed here is stored as is and only fails
   * when the controller logs.
   */
  public static void injectLogger(SynchroStatusController instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Expects the Lazy wrapper, not the service. This lets the controller defer the service lookup
   * until its network call.
   */
  public static void injectContextService(SynchroStatusController instance,
      Lazy<AndamanContextService> contextService) {
    instance.contextService = contextService;
  }

  /**
   * Used by updateSynchroStatus to read the current device whose properties become request
   * parameters.
   */
  public static void injectDeviceController(SynchroStatusController instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  /**
   * The preference store supplies the locale and the timestamp of the last blocking-page display,
   * which controls the one-hour throttle.
   */
  public static void injectPreferenceController(SynchroStatusController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  /**
   * The registrar controller decides whether an update runs at all. Without a current registrar,
   * the update returns early.
   */
  public static void injectRegistrarController(SynchroStatusController instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  /**
   * Supplies the last date of each device property, which is used to pick the newest value when
   * several properties map to one parameter.
   */
  public static void injectTimedTrackedEntityController(SynchroStatusController instance,
      TimedTrackedEntityController timedTrackedEntityController) {
    instance.timedTrackedEntityController = timedTrackedEntityController;
  }
}
