/*
 * Fills the two @Inject fields of PatientMergeAsyncTask from Dagger providers. create wraps the
 * two providers in an injector. injectMembers fetches one instance from each provider and passes
 * it to the matching static setter. Each setter writes the protected field directly, which works
 * because it sits in the task's package.
 */
package com.mirovan.android.modules.patients.merge;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientMergeAsyncTask_MembersInjector implements MembersInjector<PatientMergeAsyncTask> {
  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerMergeController> amiContainerMergeControllerProvider;

  public PatientMergeAsyncTask_MembersInjector(
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMergeController> amiContainerMergeControllerProvider) {
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerMergeControllerProvider = amiContainerMergeControllerProvider;
  }

  public static MembersInjector<PatientMergeAsyncTask> create(
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMergeController> amiContainerMergeControllerProvider) {
    return new PatientMergeAsyncTask_MembersInjector(
        amiContainerControllerProvider, amiContainerMergeControllerProvider);
  }

  @Override
  public void injectMembers(PatientMergeAsyncTask instance) {
    // get() is called again on every injectMembers call, so whether tasks share a controller
    // instance depends on how each provider is scoped.
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerMergeController(instance, amiContainerMergeControllerProvider.get());
  }

  public static void injectAmiContainerController(
      PatientMergeAsyncTask instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerMergeController(
      PatientMergeAsyncTask instance, AmiContainerMergeController amiContainerMergeController) {
    instance.amiContainerMergeController = amiContainerMergeController;
  }
}
