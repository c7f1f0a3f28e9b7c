/*
 * Dagger members injector for MyFirebaseInstanceIDService. create builds it from three providers,
 * and injectMembers takes one value from each provider and writes it into the service. Each static
 * inject method sets a single protected field, which is reachable because both classes share the
 * package.
 */
package com.mirovan.android.fcm;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseInstanceIDService_MembersInjector implements MembersInjector<MyFirebaseInstanceIDService> {
  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  public MyFirebaseInstanceIDService_MembersInjector(
      Provider<DeviceController> deviceControllerProvider, Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    this.deviceControllerProvider = deviceControllerProvider;
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  public static MembersInjector<MyFirebaseInstanceIDService> create(
      Provider<DeviceController> deviceControllerProvider, Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    return new MyFirebaseInstanceIDService_MembersInjector(
        deviceControllerProvider, loggerProvider, preferenceControllerProvider);
  }

  /**
   * Each call asks every provider again, so whether the service gets a shared or a fresh instance
   * depends on how that provider is scoped.
   */
  @Override
  public void injectMembers(MyFirebaseInstanceIDService instance) {
    // Writes the field directly instead of through injectDeviceController; the effect is the same
    // as the other two assignments.
    instance.deviceController = deviceControllerProvider.get();
    injectLogger(instance, loggerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
  }

  public static void injectDeviceController(
      MyFirebaseInstanceIDService instance, DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  /**
   * Each static helper overwrites its field, so injecting twice keeps only the last value.
   */
  public static void injectLogger(MyFirebaseInstanceIDService instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPreferenceController(
      MyFirebaseInstanceIDService instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }
}
