/*
 * Wraps FhirModule.provideFhirModule as a Factory; both names are written out in full because this
 * package also has a FhirModule. Each get() calls the module again, and checkNotNull throws a
 * NullPointerException with the given message if it returned null.
 */
package com.mirovan.android.config.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FhirModule_ProvideFhirModuleFactory implements Factory<com.mirovan.fhir.v4.FhirModule> {
  /**
   * This package's Dagger module, not the FHIR library type it returns.
   */
  private final com.mirovan.android.config.dagger.module.FhirModule module;

  public FhirModule_ProvideFhirModuleFactory(
      com.mirovan.android.config.dagger.module.FhirModule module) {
    this.module = module;
  }

  @Override
  public com.mirovan.fhir.v4.FhirModule get() {
    return provideFhirModule(module);
  }

  public static FhirModule_ProvideFhirModuleFactory create(
      com.mirovan.android.config.dagger.module.FhirModule module) {
    return new FhirModule_ProvideFhirModuleFactory(module);
  }

  public static com.mirovan.fhir.v4.FhirModule provideFhirModule(
      com.mirovan.android.config.dagger.module.FhirModule instance) {
    return Preconditions.checkNotNull(instance.provideFhirModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
