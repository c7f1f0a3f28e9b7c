/*
 * Builds PatientController objects, each around the MR2DController that its Provider yields.
 */
package com.mirovan.sehrlibrary.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientController_Factory implements Factory<PatientController> {
  private final Provider<MR2DController> mR2DControllerProvider;

  public PatientController_Factory(Provider<MR2DController> mR2DControllerProvider) {
    this.mR2DControllerProvider = mR2DControllerProvider;
  }

  @Override
  public PatientController get() {
    // The provider is consulted on every get call, and a new PatientController is returned each
    // time. newInstance does the same with an MR2DController supplied by the caller.
    return newInstance(mR2DControllerProvider.get());
  }

  public static PatientController_Factory create(
      Provider<MR2DController> mR2DControllerProvider) {
    return new PatientController_Factory(mR2DControllerProvider);
  }

  public static PatientController newInstance(MR2DController mR2DController) {
    return new PatientController(mR2DController);
  }
}
