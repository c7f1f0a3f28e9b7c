/*
 * Supplies the four dependencies of an EhrRegistrarEnvelopeBuilder that already exists, rather
 * than constructing one. It keeps one provider per dependency. In injectMembers it fetches a value
 * from each provider and passes it through the same static EnvelopeBuilder_MembersInjector methods
 * that the factory uses. As a result, both paths hand over the same kinds of values in the same
 * order.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EhrRegistrarEnvelopeBuilder_MembersInjector implements MembersInjector<EhrRegistrarEnvelopeBuilder> {
    private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

    private final Provider<DeviceController> deviceControllerProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<ObjectMapper> objectMapperProvider;

    public EhrRegistrarEnvelopeBuilder_MembersInjector(Provider<A7ItemDTOController> a7ItemDTOControllerProvider, Provider<DeviceController> deviceControllerProvider, Provider<Logger> loggerProvider, Provider<ObjectMapper> objectMapperProvider) {
        this.a7ItemDTOControllerProvider = a7ItemDTOControllerProvider;
        this.deviceControllerProvider = deviceControllerProvider;
        this.loggerProvider = loggerProvider;
        this.objectMapperProvider = objectMapperProvider;
    }

    /**
     * The result is typed as the MembersInjector interface, so callers see only injectMembers.
     */
    public static MembersInjector<EhrRegistrarEnvelopeBuilder> create(Provider<A7ItemDTOController> a7ItemDTOControllerProvider, Provider<DeviceController> deviceControllerProvider, Provider<Logger> loggerProvider, Provider<ObjectMapper> objectMapperProvider) {
        return new EhrRegistrarEnvelopeBuilder_MembersInjector(a7ItemDTOControllerProvider, deviceControllerProvider, loggerProvider, objectMapperProvider);
    }

    @Override
    public void injectMembers(EhrRegistrarEnvelopeBuilder instance) {
        EnvelopeBuilder_MembersInjector.injectA7ItemDTOController(instance, a7ItemDTOControllerProvider.get());
        EnvelopeBuilder_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
        EnvelopeBuilder_MembersInjector.injectLogger(instance, loggerProvider.get());
        EnvelopeBuilder_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    }
}
