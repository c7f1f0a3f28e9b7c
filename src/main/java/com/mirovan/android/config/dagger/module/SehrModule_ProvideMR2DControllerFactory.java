/*
 * Wraps SehrModule.provideMR2DController as Factory<MR2DController>, using only the module. get()
 * calls the module on each use and throws NullPointerException on a null result.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.sehrlibrary.controller.MR2DController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SehrModule_ProvideMR2DControllerFactory implements Factory<MR2DController> {
  private final SehrModule module;

  public SehrModule_ProvideMR2DControllerFactory(SehrModule module) {
    this.module = module;
  }

  @Override
  public MR2DController get() {
    // Called with no arguments; the module constructs the controller.
    return Preconditions.checkNotNull(
        module.provideMR2DController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SehrModule_ProvideMR2DControllerFactory create(SehrModule module) {
    return new SehrModule_ProvideMR2DControllerFactory(module);
  }

  /**
   * The static form for a caller that holds the module instance directly.
   */
  public static MR2DController provideMR2DController(SehrModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMR2DController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
