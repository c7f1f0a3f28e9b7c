/*
 * Builds EhrRegistrarEnvelopeBuilder objects for Dagger. get() first creates a bare instance with
 * the no-argument constructor, then takes one value from each of four providers and passes it,
 * with that instance, to the static inject methods of EnvelopeBuilder_MembersInjector. The
 * providers are fixed at construction and shared by every get() call, so each call asks them again
 * for a controller, device controller, logger and JSON mapper.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EhrRegistrarEnvelopeBuilder_Factory implements Factory<EhrRegistrarEnvelopeBuilder> {
    private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

    private final Provider<DeviceController> deviceControllerProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<ObjectMapper> objectMapperProvider;

    public EhrRegistrarEnvelopeBuilder_Factory(Provider<A7ItemDTOController> a7ItemDTOControllerProvider, Provider<DeviceController> deviceControllerProvider, Provider<Logger> loggerProvider, Provider<ObjectMapper> objectMapperProvider) {
        this.a7ItemDTOControllerProvider = a7ItemDTOControllerProvider;
        this.deviceControllerProvider = deviceControllerProvider;
        this.loggerProvider = loggerProvider;
        this.objectMapperProvider = objectMapperProvider;
    }

    @Override
    public EhrRegistrarEnvelopeBuilder get() {
        // Creation has to come first, because each inject call below takes the built instance as
        // its target.
        EhrRegistrarEnvelopeBuilder instance = newInstance();
        // Each provider's get() runs again on every call here, so whether two builders share a
        // controller depends on how that provider is scoped.
        EnvelopeBuilder_MembersInjector.injectA7ItemDTOController(instance, a7ItemDTOControllerProvider.get());
        EnvelopeBuilder_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
        EnvelopeBuilder_MembersInjector.injectLogger(instance, loggerProvider.get());
        EnvelopeBuilder_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
        return instance;
    }

    public static EhrRegistrarEnvelopeBuilder_Factory create(Provider<A7ItemDTOController> a7ItemDTOControllerProvider, Provider<DeviceController> deviceControllerProvider, Provider<Logger> loggerProvider, Provider<ObjectMapper> objectMapperProvider) {
        return new EhrRegistrarEnvelopeBuilder_Factory(a7ItemDTOControllerProvider, deviceControllerProvider, loggerProvider, objectMapperProvider);
    }

    /**
     * The instance made here receives none of the four values; only get() supplies them.
     */
    public static EhrRegistrarEnvelopeBuilder newInstance() {
        return new EhrRegistrarEnvelopeBuilder();
    }
}
