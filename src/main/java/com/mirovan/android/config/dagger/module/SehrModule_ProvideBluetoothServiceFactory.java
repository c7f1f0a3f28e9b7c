/*
 * Exposes SehrModule.provideBluetoothService as Factory<BluetoothService>, keeping just the module
 * reference. Each get() calls the module again and rejects a null service with
 * NullPointerException.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.sehrlibrary.service.BluetoothService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SehrModule_ProvideBluetoothServiceFactory implements Factory<BluetoothService> {
  private final SehrModule module;

  public SehrModule_ProvideBluetoothServiceFactory(SehrModule module) {
    this.module = module;
  }

  @Override
  public BluetoothService get() {
    // No dependencies need resolving; the module creates the service itself.
    return Preconditions.checkNotNull(
        module.provideBluetoothService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SehrModule_ProvideBluetoothServiceFactory create(SehrModule module) {
    return new SehrModule_ProvideBluetoothServiceFactory(module);
  }

  /**
   * The same call and null check, made with an explicit module instance.
   */
  public static BluetoothService provideBluetoothService(SehrModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBluetoothService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
