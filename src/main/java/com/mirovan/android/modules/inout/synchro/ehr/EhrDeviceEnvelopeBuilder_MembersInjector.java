/*
 * Injects the inherited EnvelopeBuilder dependencies into an already constructed
 * EhrDeviceEnvelopeBuilder. It holds the same four providers as the factory. injectMembers pulls
 * one value from each provider and assigns it through EnvelopeBuilder's static injector methods.
 * It never creates the instance itself; the caller supplies one, for example from the no-arg
 * constructor.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EhrDeviceEnvelopeBuilder_MembersInjector
        implements MembersInjector<EhrDeviceEnvelopeBuilder> {
    private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

    private final Provider<DeviceController> deviceControllerProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<ObjectMapper> objectMapperProvider;

    public EhrDeviceEnvelopeBuilder_MembersInjector(
            Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
            Provider<DeviceController> deviceControllerProvider,
            Provider<Logger> loggerProvider,
            Provider<ObjectMapper> objectMapperProvider) {
        this.a7ItemDTOControllerProvider = a7ItemDTOControllerProvider;
        this.deviceControllerProvider = deviceControllerProvider;
        this.loggerProvider = loggerProvider;
        this.objectMapperProvider = objectMapperProvider;
    }

    /**
     * Returns a new injector on every call; nothing is cached here.
     */
    public static MembersInjector<EhrDeviceEnvelopeBuilder> create(
            Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
            Provider<DeviceController> deviceControllerProvider,
            Provider<Logger> loggerProvider,
            Provider<ObjectMapper> objectMapperProvider) {
        return new EhrDeviceEnvelopeBuilder_MembersInjector(
                a7ItemDTOControllerProvider,
                deviceControllerProvider,
                loggerProvider,
                objectMapperProvider);
    }

    /**
     * Sets the controller, device controller, logger and object mapper in that order. Each
     * provider is queried afresh per call, so injecting the same instance twice may replace
     * earlier values.
     */
    @Override
    public void injectMembers(EhrDeviceEnvelopeBuilder instance) {
        EnvelopeBuilder_MembersInjector.injectA7ItemDTOController(
                instance, a7ItemDTOControllerProvider.get());
        EnvelopeBuilder_MembersInjector.injectDeviceController(
                instance, deviceControllerProvider.get());
        EnvelopeBuilder_MembersInjector.injectLogger(instance, loggerProvider.get());
        EnvelopeBuilder_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    }
}
