/*
 * Builds DemoIEHRController objects for Dagger injection. It holds one provider per constructor
 * dependency, and each get() call resolves all five and passes them, in constructor order, to
 * newInstance. create only wraps the providers, so no dependency is fetched until get runs.
 */
package com.mirovan.android.modules.iEHR;

import com.mirovan.android.common.Logger;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoIEHRController_Factory implements Factory<DemoIEHRController> {
  /**
   * Providers rather than resolved values are stored, so each dependency is looked up only when
   * get is called.
   */
  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider;

  private final Provider<IEHRController> iehrControllerProvider;

  private final Provider<Logger> loggerProvider;

  public DemoIEHRController_Factory(Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider,
      Provider<IEHRController> iehrControllerProvider, Provider<Logger> loggerProvider) {
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.iEhrPatientSummaryControllerProvider = iEhrPatientSummaryControllerProvider;
    this.iehrControllerProvider = iehrControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DemoIEHRController get() {
    // Each provider is asked again on every call, so whether instances are shared between calls
    // depends on the providers passed in.
    return newInstance(amiContainerControllerProvider.get(), preferenceControllerProvider.get(), iEhrPatientSummaryControllerProvider.get(), iehrControllerProvider.get(), loggerProvider.get());
  }

  public static DemoIEHRController_Factory create(
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider,
      Provider<IEHRController> iehrControllerProvider, Provider<Logger> loggerProvider) {
    return new DemoIEHRController_Factory(amiContainerControllerProvider, preferenceControllerProvider, iEhrPatientSummaryControllerProvider, iehrControllerProvider, loggerProvider);
  }

  /**
   * Arguments go to the constructor in the same order it declares them; the five types all differ,
   * so swapping two would not compile.
   */
  public static DemoIEHRController newInstance(AmiContainerController amiContainerController,
      PreferenceController preferenceController,
      IEhrPatientSummaryController iEhrPatientSummaryController, IEHRController iehrController,
      Logger logger) {
    return new DemoIEHRController(amiContainerController, preferenceController, iEhrPatientSummaryController, iehrController, logger);
  }
}
