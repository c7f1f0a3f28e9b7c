/*
 * Fills DeactivateDeviceAsyncTask's deviceController field from a Dagger Provider. create wraps
 * the provider, and injectMembers calls get() once for each injected task. It writes the result
 * through the static injectDeviceController, which can assign the protected field directly because
 * both classes share a package.
 */
package com.mirovan.android.modules.preferences.devices;

import com.mirovan.android.library.datamodel.controllers.DeviceController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeactivateDeviceAsyncTask_MembersInjector implements
    MembersInjector<DeactivateDeviceAsyncTask> {
  private final Provider<DeviceController> deviceControllerProvider;

  public DeactivateDeviceAsyncTask_MembersInjector(
      Provider<DeviceController> deviceControllerProvider) {
    this.deviceControllerProvider = deviceControllerProvider;
  }

  public static MembersInjector<DeactivateDeviceAsyncTask> create(
      Provider<DeviceController> deviceControllerProvider) {
    return new DeactivateDeviceAsyncTask_MembersInjector(deviceControllerProvider);
  }

  @Override
  public void injectMembers(DeactivateDeviceAsyncTask instance) {
    injectDeviceController(instance, deviceControllerProvider.get());
  }

  public static void injectDeviceController(DeactivateDeviceAsyncTask instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }
}
