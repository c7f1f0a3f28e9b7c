/*
 * Creates HealthCareProviderController instances, each wrapping an MD2DController fetched from a
 * Provider that the factory holds from construction.
 */
package com.mirovan.sehrlibrary.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCareProviderController_Factory implements Factory<HealthCareProviderController> {
  private final Provider<MD2DController> mD2DControllerProvider;

  public HealthCareProviderController_Factory(Provider<MD2DController> mD2DControllerProvider) {
    this.mD2DControllerProvider = mD2DControllerProvider;
  }

  @Override
  public HealthCareProviderController get() {
    return newInstance(mD2DControllerProvider.get());
  }

  /**
   * create stores the provider without calling it; the MD2DController is first requested only when
   * get runs.
   */
  public static HealthCareProviderController_Factory create(
      Provider<MD2DController> mD2DControllerProvider) {
    return new HealthCareProviderController_Factory(mD2DControllerProvider);
  }

  /**
   * newInstance bypasses the provider, so a caller can pass its own MD2DController directly.
   */
  public static HealthCareProviderController newInstance(MD2DController mD2DController) {
    return new HealthCareProviderController(mD2DController);
  }
}
