/*
 * Fills the adapter's history-controller field from a Provider. injectMembers asks the provider
 * for a controller on each call and writes it through the static helper, which assigns the field
 * directly.
 */
package com.mirovan.android.modules.inout.synchro;

import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InOutEntryDetailsAdapter_MembersInjector
    implements MembersInjector<InOutEntryDetailsAdapter> {
  private final Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  public InOutEntryDetailsAdapter_MembersInjector(
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider) {
    this.inOutEntryHistoryControllerProvider = inOutEntryHistoryControllerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<InOutEntryDetailsAdapter> create(
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider) {
    return new InOutEntryDetailsAdapter_MembersInjector(inOutEntryHistoryControllerProvider);
  }

  @Override
  public void injectMembers(InOutEntryDetailsAdapter instance) {
    injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
  }

  public static void injectInOutEntryHistoryController(InOutEntryDetailsAdapter instance,
      InOutEntryHistoryController inOutEntryHistoryController) {
    // Overwrites any controller already stored, including the one the adapter's constructor
    // assigned.
    instance.inOutEntryHistoryController = inOutEntryHistoryController;
  }
}
