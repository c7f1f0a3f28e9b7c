/*
 * Binds the FHIR module type to a FhirModuleImpl, created once per component under @Singleton.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.fhir.v4.FhirModuleImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class FhirModule implements FhirModuleInterface {


    @Provides
    @Singleton
    @Override
    public com.mirovan.fhir.v4.FhirModule provideFhirModule() {
        return new FhirModuleImpl();
    }
}
