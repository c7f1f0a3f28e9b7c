/*
 * Names the one FHIR binding that FhirModule must supply.
 */
package com.mirovan.android.config.dagger.module;

public interface FhirModuleInterface {
    com.mirovan.fhir.v4.FhirModule provideFhirModule();
}
