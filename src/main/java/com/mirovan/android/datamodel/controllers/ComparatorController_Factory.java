/*
 * Dagger factory for ComparatorController: each get resolves the PreferenceController provider and
 * calls the constructor anew, so every call yields a new instance.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.datamodel.controllers.PreferenceController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComparatorController_Factory implements Factory<ComparatorController> {
  private final Provider<PreferenceController> preferenceControllerProvider;

  public ComparatorController_Factory(Provider<PreferenceController> preferenceControllerProvider) {
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  @Override
  public ComparatorController get() {
    return newInstance(preferenceControllerProvider.get());
  }

  public static ComparatorController_Factory create(
      Provider<PreferenceController> preferenceControllerProvider) {
    return new ComparatorController_Factory(preferenceControllerProvider);
  }

  /**
   * Static route for callers that already hold a PreferenceController and need no provider.
   */
  public static ComparatorController newInstance(PreferenceController preferenceController) {
    return new ComparatorController(preferenceController);
  }
}
