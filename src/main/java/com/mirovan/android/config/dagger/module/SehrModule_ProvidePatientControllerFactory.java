/*
 * Supplies a PatientController by passing an MR2DController, resolved from a stored provider, to
 * SehrModule.providePatientController. The provider is held unresolved until get() runs. Each call
 * thus fetches a controller from it and calls the module again. A null result is turned into
 * NullPointerException.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.sehrlibrary.controller.MR2DController;
import com.mirovan.sehrlibrary.controller.PatientController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SehrModule_ProvidePatientControllerFactory implements Factory<PatientController> {
  private final SehrModule module;

  private final Provider<MR2DController> mr2DControllerProvider;

  public SehrModule_ProvidePatientControllerFactory(SehrModule module,
      Provider<MR2DController> mr2DControllerProvider) {
    this.module = module;
    this.mr2DControllerProvider = mr2DControllerProvider;
  }

  @Override
  public PatientController get() {
    // The MR2DController provider is resolved first. A failure there means the module is never
    // called.
    return Preconditions.checkNotNull(
        module.providePatientController(mr2DControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Matches the constructor and builds the factory from a module and a provider.
   */
  public static SehrModule_ProvidePatientControllerFactory create(SehrModule module,
      Provider<MR2DController> mr2DControllerProvider) {
    return new SehrModule_ProvidePatientControllerFactory(module, mr2DControllerProvider);
  }

  /**
   * For callers that already hold an MR2DController; the null check still applies.
   */
  public static PatientController providePatientController(SehrModule instance,
      MR2DController controller) {
    return Preconditions.checkNotNull(
        instance.providePatientController(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
