/*
 * Builds a ConsentController from an MD2DController that it obtains through an injected Provider.
 */
package com.mirovan.sehrlibrary.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentController_Factory implements Factory<ConsentController> {
  private final Provider<MD2DController> mD2DControllerProvider;

  public ConsentController_Factory(Provider<MD2DController> mD2DControllerProvider) {
    this.mD2DControllerProvider = mD2DControllerProvider;
  }

  @Override
  public ConsentController get() {
    // Asks the provider for its MD2DController on each call, so whether instances are shared
    // depends on how that provider is bound. Each call returns a new ConsentController.
    return newInstance(mD2DControllerProvider.get());
  }

  public static ConsentController_Factory create(
      Provider<MD2DController> mD2DControllerProvider) {
    return new ConsentController_Factory(mD2DControllerProvider);
  }

  public static ConsentController newInstance(MD2DController mD2DController) {
    return new ConsentController(mD2DController);
  }
}
