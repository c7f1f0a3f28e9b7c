/*
 * Sets the partnershipScenarioController field of a GetScenarioAsyncTask.Call from a provider,
 * taking a value from that provider on each injectMembers call.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetScenarioAsyncTask_Call_MembersInjector implements MembersInjector<GetScenarioAsyncTask.Call> {
  private final Provider<PartnershipScenarioController> partnershipScenarioControllerProvider;

  public GetScenarioAsyncTask_Call_MembersInjector(
      Provider<PartnershipScenarioController> partnershipScenarioControllerProvider) {
    this.partnershipScenarioControllerProvider = partnershipScenarioControllerProvider;
  }

  public static MembersInjector<GetScenarioAsyncTask.Call> create(
      Provider<PartnershipScenarioController> partnershipScenarioControllerProvider) {
    return new GetScenarioAsyncTask_Call_MembersInjector(partnershipScenarioControllerProvider);
  }

  @Override
  public void injectMembers(GetScenarioAsyncTask.Call instance) {
    injectPartnershipScenarioController(instance, partnershipScenarioControllerProvider.get());
  }

  /**
   * Static, so the field can be assigned without an injector instance; it writes the protected
   * field directly, which works because this class shares the Call's package.
   */
  public static void injectPartnershipScenarioController(GetScenarioAsyncTask.Call instance,
      PartnershipScenarioController partnershipScenarioController) {
    instance.partnershipScenarioController = partnershipScenarioController;
  }
}
