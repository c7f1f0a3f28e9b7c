/*
 * Dagger MembersInjector for SetAcceptedByDestinationAsyncTask that pulls one value from each of
 * its two providers in injectMembers. It assigns the logger and then the rule controller directly
 * to the task's package-private @Inject fields through static helpers in the same package. Neither
 * assignment depends on the other.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.RuleController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetAcceptedByDestinationAsyncTask_MembersInjector implements MembersInjector<SetAcceptedByDestinationAsyncTask> {
  private final Provider<Logger> loggerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  public SetAcceptedByDestinationAsyncTask_MembersInjector(Provider<Logger> loggerProvider,
      Provider<RuleController> ruleControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor from the same two providers.
   */
  public static MembersInjector<SetAcceptedByDestinationAsyncTask> create(
      Provider<Logger> loggerProvider, Provider<RuleController> ruleControllerProvider) {
    return new SetAcceptedByDestinationAsyncTask_MembersInjector(
        loggerProvider, ruleControllerProvider);
  }

  @Override
  public void injectMembers(SetAcceptedByDestinationAsyncTask instance) {
    injectLogger(instance, loggerProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private.
   */
  public static void injectLogger(SetAcceptedByDestinationAsyncTask instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectRuleController(SetAcceptedByDestinationAsyncTask instance,
      RuleController ruleController) {
    instance.ruleController = ruleController;
  }
}
