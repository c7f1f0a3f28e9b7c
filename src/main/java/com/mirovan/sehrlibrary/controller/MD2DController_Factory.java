/*
 * Supplies MD2DController objects, each built around the BluetoothService that its Provider
 * returns when get is called.
 */
package com.mirovan.sehrlibrary.controller;

import com.mirovan.sehrlibrary.service.BluetoothService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MD2DController_Factory implements Factory<MD2DController> {
  private final Provider<BluetoothService> bluetoothServiceProvider;

  public MD2DController_Factory(Provider<BluetoothService> bluetoothServiceProvider) {
    this.bluetoothServiceProvider = bluetoothServiceProvider;
  }

  @Override
  public MD2DController get() {
    // Each call builds a new MD2DController. Whether the BluetoothService is shared across them
    // depends on the provider's own binding.
    return newInstance(bluetoothServiceProvider.get());
  }

  public static MD2DController_Factory create(
      Provider<BluetoothService> bluetoothServiceProvider) {
    return new MD2DController_Factory(bluetoothServiceProvider);
  }

  public static MD2DController newInstance(BluetoothService bluetoothService) {
    return new MD2DController(bluetoothService);
  }
}
