/*
 * Dagger factory that creates EhrDeviceEnvelopeBuilder objects and fills the four members they
 * inherit from EnvelopeBuilder. It keeps one provider per dependency. get() first builds a bare
 * instance, then takes a value from each provider and hands it to EnvelopeBuilder's member
 * injector. The static create and newInstance methods build the factory and the bare object
 * respectively.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EhrDeviceEnvelopeBuilder_Factory implements Factory<EhrDeviceEnvelopeBuilder> {
  private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public EhrDeviceEnvelopeBuilder_Factory(
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.a7ItemDTOControllerProvider = a7ItemDTOControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.loggerProvider = loggerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public EhrDeviceEnvelopeBuilder get() {
    // The object returned by newInstance has none of its inherited dependencies set and is only
    // usable after the four inject calls below.
    EhrDeviceEnvelopeBuilder instance = newInstance();
    // Each provider is asked again on every get() call, so whether builders share a controller,
    // logger or mapper depends on how those providers are scoped.
    EnvelopeBuilder_MembersInjector.injectA7ItemDTOController(
        instance, a7ItemDTOControllerProvider.get());
    EnvelopeBuilder_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    EnvelopeBuilder_MembersInjector.injectLogger(instance, loggerProvider.get());
    EnvelopeBuilder_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    return instance;
  }

  public static EhrDeviceEnvelopeBuilder_Factory create(
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new EhrDeviceEnvelopeBuilder_Factory(
        a7ItemDTOControllerProvider, deviceControllerProvider, loggerProvider, objectMapperProvider);
  }

  /**
   * Skips injection entirely, so a builder obtained only through this method has its inherited
   * fields unset.
   */
  public static EhrDeviceEnvelopeBuilder newInstance() {
    return new EhrDeviceEnvelopeBuilder();
  }
}
