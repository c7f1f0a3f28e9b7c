/*
 * Fills the four injected fields of an EnvelopeBuilder using the same Dagger MembersInjector
 * pattern. Providers are stored once, and injectMembers fetches one value from each and assigns it
 * through a static setter. The setters write protected fields of EnvelopeBuilder, which works
 * because both classes share this package.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvelopeBuilder_MembersInjector implements MembersInjector<EnvelopeBuilder> {
  private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  /**
   * Providers are kept unresolved and without null checks. get is called on each one only when
   * injectMembers runs.
   */
  public EnvelopeBuilder_MembersInjector(Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<DeviceController> deviceControllerProvider, Provider<Logger> loggerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.a7ItemDTOControllerProvider = a7ItemDTOControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.loggerProvider = loggerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static MembersInjector<EnvelopeBuilder> create(
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<DeviceController> deviceControllerProvider, Provider<Logger> loggerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new EnvelopeBuilder_MembersInjector(a7ItemDTOControllerProvider, deviceControllerProvider, loggerProvider, objectMapperProvider);
  }

  /**
   * Fields are set alphabetically, item controller first and mapper last, and a provider that
   * throws leaves the earlier fields set. The instance may be any EnvelopeBuilder subclass, but
   * only these four base fields are written.
   */
  @Override
  public void injectMembers(EnvelopeBuilder instance) {
    injectA7ItemDTOController(instance, a7ItemDTOControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
  }

  public static void injectA7ItemDTOController(EnvelopeBuilder instance,
      A7ItemDTOController a7ItemDTOController) {
    instance.a7ItemDTOController = a7ItemDTOController;
  }

  public static void injectDeviceController(EnvelopeBuilder instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectLogger(EnvelopeBuilder instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * The mapper stored here is the one initEnvelope uses for both the medical records and the file
   * map, so its configuration decides the JSON text of both.
   */
  public static void injectObjectMapper(EnvelopeBuilder instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }
}
