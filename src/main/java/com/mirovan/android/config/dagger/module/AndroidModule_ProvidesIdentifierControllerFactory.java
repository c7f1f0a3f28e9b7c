/*
 * Produces the IdentifierController by wrapping its two controller providers in Lazy objects and
 * handing them to AndroidModule. The providers are kept unresolved here, so building the
 * identifier controller does not build a DeviceController or RegistrarController. The static
 * method accepts Lazy values a caller already has. A null result from the module throws with the
 * given message.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidesIdentifierControllerFactory implements Factory<IdentifierController> {
  private final AndroidModule module;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  public AndroidModule_ProvidesIdentifierControllerFactory(AndroidModule module,
      Provider<DeviceController> deviceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.module = module;
    this.deviceControllerProvider = deviceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  @Override
  public IdentifierController get() {
    // DoubleCheck.lazy makes each wrapper call its provider at most once and reuse that value. New
    // wrappers are made on every get(), so two identifier controllers from separate calls do not
    // share cached controllers.
    return providesIdentifierController(module, DoubleCheck.lazy(deviceControllerProvider), DoubleCheck.lazy(registrarControllerProvider));
  }

  public static AndroidModule_ProvidesIdentifierControllerFactory create(AndroidModule module,
      Provider<DeviceController> deviceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new AndroidModule_ProvidesIdentifierControllerFactory(module, deviceControllerProvider, registrarControllerProvider);
  }

  public static IdentifierController providesIdentifierController(AndroidModule instance,
      Lazy<DeviceController> deviceController, Lazy<RegistrarController> registrarController) {
    // The module builds the controller from the wrappers; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.providesIdentifierController(deviceController, registrarController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
