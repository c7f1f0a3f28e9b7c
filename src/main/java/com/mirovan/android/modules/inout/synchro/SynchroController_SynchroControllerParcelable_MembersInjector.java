/*
 * Fills the synchroController field of SynchroController.SynchroControllerParcelable from a
 * provider. injectMembers asks the provider each time and delegates to the static
 * injectSynchroController. That static method writes the field directly, so the field must stay
 * non-private and visible within this package.
 */
package com.mirovan.android.modules.inout.synchro;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SynchroController_SynchroControllerParcelable_MembersInjector implements MembersInjector<SynchroController.SynchroControllerParcelable> {
  private final Provider<SynchroController> synchroControllerProvider;

  public SynchroController_SynchroControllerParcelable_MembersInjector(
      Provider<SynchroController> synchroControllerProvider) {
    this.synchroControllerProvider = synchroControllerProvider;
  }

  public static MembersInjector<SynchroController.SynchroControllerParcelable> create(
      Provider<SynchroController> synchroControllerProvider) {
    return new SynchroController_SynchroControllerParcelable_MembersInjector(synchroControllerProvider);
  }

  @Override
  public void injectMembers(SynchroController.SynchroControllerParcelable instance) {
    // Calls the provider once per injected instance. Objects injected separately receive whatever
    // the provider returns on each call.
    injectSynchroController(instance, synchroControllerProvider.get());
  }

  public static void injectSynchroController(SynchroController.SynchroControllerParcelable instance,
      SynchroController synchroController) {
    instance.synchroController = synchroController;
  }
}
