/*
 * Sets the logger and scenario controller fields of an ExecuteOptInStepAsyncTask from two
 * providers, for use by the dependency-injection component.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;
import com.mirovan.android.library.core.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExecuteOptInStepAsyncTask_MembersInjector
    implements MembersInjector<ExecuteOptInStepAsyncTask> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PartnershipScenarioController> partnershipScenarioControllerProvider;

  public ExecuteOptInStepAsyncTask_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<PartnershipScenarioController> partnershipScenarioControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.partnershipScenarioControllerProvider = partnershipScenarioControllerProvider;
  }

  /**
   * A factory that does the same as the constructor: it just keeps the two providers.
   */
  public static MembersInjector<ExecuteOptInStepAsyncTask> create(
      Provider<Logger> loggerProvider,
      Provider<PartnershipScenarioController> partnershipScenarioControllerProvider) {
    return new ExecuteOptInStepAsyncTask_MembersInjector(
        loggerProvider, partnershipScenarioControllerProvider);
  }

  @Override
  public void injectMembers(ExecuteOptInStepAsyncTask instance) {
    // Each call asks the providers again, so whether instances are shared depends on their scope.
    // The logger is set before the controller.
    injectLogger(instance, loggerProvider.get());
    injectPartnershipScenarioController(
        instance, partnershipScenarioControllerProvider.get());
  }

  /**
   * The static setters write the protected fields directly, which works because this class is in
   * the task's package.
   */
  public static void injectLogger(ExecuteOptInStepAsyncTask instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPartnershipScenarioController(
      ExecuteOptInStepAsyncTask instance,
      PartnershipScenarioController partnershipScenarioController) {
    instance.partnershipScenarioController = partnershipScenarioController;
  }
}
