/*
 * Builds an HttpClientHelper by passing a Context and four controllers to
 * NetworkModule.providesHttpClientHelper. These are the device, device property, preference and
 * registrar controllers. Each comes from a provider that the constructor stores in a matching
 * final field. get() resolves all five in declaration order on every call, so every call reaches
 * the module afresh. A null from the module is turned into a NullPointerException carrying the
 * fixed message. The static create gives a way to build the factory from providers. The static
 * providesHttpClientHelper lets a caller that already holds the five resolved values get the same
 * checked result.
 */
package com.mirovan.android.config.dagger.module;

import android.content.Context;

import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.network.controllers.HttpClientHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesHttpClientHelperFactory implements Factory<HttpClientHelper> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  /**
   * Last of the five dependencies, and the last argument passed to the module.
   */
  private final Provider<RegistrarController> registrarControllerProvider;

  public NetworkModule_ProvidesHttpClientHelperFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  @Override
  public HttpClientHelper get() {
    // Any exception thrown by a provider's get() surfaces here before the module is called. A null
    // helper returned by the module triggers NullPointerException.
    return Preconditions.checkNotNull(
        module.providesHttpClientHelper(contextProvider.get(), deviceControllerProvider.get(), devicePropertyControllerProvider.get(), preferenceControllerProvider.get(), registrarControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes arguments in the same order as the constructor and does no extra work.
   */
  public static NetworkModule_ProvidesHttpClientHelperFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new NetworkModule_ProvidesHttpClientHelperFactory(module, contextProvider, deviceControllerProvider, devicePropertyControllerProvider, preferenceControllerProvider, registrarControllerProvider);
  }

  /**
   * Applies the module call and the null check to values the caller has already resolved.
   */
  public static HttpClientHelper providesHttpClientHelper(NetworkModule instance,
      Context context, DeviceController deviceController,
      DevicePropertyController devicePropertyController,
      PreferenceController preferenceController, RegistrarController registrarController) {
    return Preconditions.checkNotNull(
        instance.providesHttpClientHelper(context, deviceController, devicePropertyController, preferenceController, registrarController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
