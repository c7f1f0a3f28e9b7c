/*
 * Sets the one field-injected dependency of AmiNamespaceController, the DTO mapper, on an instance
 * that already exists.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.datamodel.mapper.AmiNamespaceDTOMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiNamespaceController_MembersInjector
        implements MembersInjector<AmiNamespaceController> {
    private final Provider<AmiNamespaceDTOMapper> amiNamespaceDTOMapperProvider;

    public AmiNamespaceController_MembersInjector(
            Provider<AmiNamespaceDTOMapper> amiNamespaceDTOMapperProvider) {
        this.amiNamespaceDTOMapperProvider = amiNamespaceDTOMapperProvider;
    }

    public static MembersInjector<AmiNamespaceController> create(
            Provider<AmiNamespaceDTOMapper> amiNamespaceDTOMapperProvider) {
        return new AmiNamespaceController_MembersInjector(amiNamespaceDTOMapperProvider);
    }

    @Override
    public void injectMembers(AmiNamespaceController instance) {
        // Each call fetches a mapper from the provider and writes it into the instance.
        injectAmiNamespaceDTOMapper(instance, amiNamespaceDTOMapperProvider.get());
    }

    /**
     * Static and public so that the factory can set the field right after it creates the instance.
     */
    public static void injectAmiNamespaceDTOMapper(
            AmiNamespaceController instance,
            AmiNamespaceDTOMapper amiNamespaceDTOMapper) {
        instance.amiNamespaceDTOMapper = amiNamespaceDTOMapper;
    }
}
