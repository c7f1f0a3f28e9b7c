/*
 * Sets the Lazy DeviceController field of a DevicePropertyController that already exists, either
 * through injectMembers() or through the static setter that DevicePropertyController_Factory also
 * calls.
 */
package com.mirovan.android.library.datamodel.controllers;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DevicePropertyController_MembersInjector implements MembersInjector<DevicePropertyController> {
  private final Provider<DeviceController> deviceControllerProvider;

  public DevicePropertyController_MembersInjector(
      Provider<DeviceController> deviceControllerProvider) {
    this.deviceControllerProvider = deviceControllerProvider;
  }

  public static MembersInjector<DevicePropertyController> create(
      Provider<DeviceController> deviceControllerProvider) {
    return new DevicePropertyController_MembersInjector(deviceControllerProvider);
  }

  @Override
  public void injectMembers(DevicePropertyController instance) {
    // Creates a new Lazy on every call, so a second injection replaces the wrapper, and whatever
    // the old wrapper had resolved is no longer reachable from the controller.
    injectDeviceController(instance, DoubleCheck.lazy(deviceControllerProvider));
  }

  public static void injectDeviceController(DevicePropertyController instance,
      Lazy<DeviceController> deviceController) {
    instance.deviceController = deviceController;
  }
}
