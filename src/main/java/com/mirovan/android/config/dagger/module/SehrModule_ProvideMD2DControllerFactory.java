/*
 * Supplies an MD2DController by passing a BluetoothService, taken from a stored provider, to
 * SehrModule.provideMD2DController. The provider is resolved only when get() runs, not at
 * construction. Whether the service is shared between calls therefore depends on that provider
 * alone. A null controller from the module ends in NullPointerException.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.sehrlibrary.controller.MD2DController;
import com.mirovan.sehrlibrary.service.BluetoothService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SehrModule_ProvideMD2DControllerFactory implements Factory<MD2DController> {
  private final SehrModule module;

  private final Provider<BluetoothService> bluetoothServiceProvider;

  public SehrModule_ProvideMD2DControllerFactory(SehrModule module,
      Provider<BluetoothService> bluetoothServiceProvider) {
    this.module = module;
    this.bluetoothServiceProvider = bluetoothServiceProvider;
  }

  @Override
  public MD2DController get() {
    // The BluetoothService is resolved first. If that provider throws, the module is never called.
    return Preconditions.checkNotNull(
        module.provideMD2DController(bluetoothServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Matches the constructor; use it to build the factory from a module and a provider.
   */
  public static SehrModule_ProvideMD2DControllerFactory create(SehrModule module,
      Provider<BluetoothService> bluetoothServiceProvider) {
    return new SehrModule_ProvideMD2DControllerFactory(module, bluetoothServiceProvider);
  }

  /**
   * For a caller that already has the service, with the same non-null guarantee.
   */
  public static MD2DController provideMD2DController(SehrModule instance,
      BluetoothService btService) {
    return Preconditions.checkNotNull(
        instance.provideMD2DController(btService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
