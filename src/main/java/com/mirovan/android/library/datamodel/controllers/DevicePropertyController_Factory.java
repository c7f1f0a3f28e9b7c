/*
 * Builds DevicePropertyController for Dagger. get() constructs it with a logger and then gives it
 * DeviceController as a Lazy, so no DeviceController is created until the controller first calls
 * get() on that Lazy.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePropertyController_Factory implements Factory<DevicePropertyController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  public DevicePropertyController_Factory(Provider<Logger> loggerProvider,
      Provider<DeviceController> deviceControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
  }

  @Override
  public DevicePropertyController get() {
    DevicePropertyController instance = newInstance(loggerProvider.get());
    // DeviceController_Factory resolves DevicePropertyController eagerly, so this Lazy is what
    // keeps building either controller from needing a finished instance of the other.
    DevicePropertyController_MembersInjector.injectDeviceController(instance, DoubleCheck.lazy(deviceControllerProvider));
    return instance;
  }

  public static DevicePropertyController_Factory create(Provider<Logger> loggerProvider,
      Provider<DeviceController> deviceControllerProvider) {
    return new DevicePropertyController_Factory(loggerProvider, deviceControllerProvider);
  }

  public static DevicePropertyController newInstance(Logger logger) {
    return new DevicePropertyController(logger);
  }
}
