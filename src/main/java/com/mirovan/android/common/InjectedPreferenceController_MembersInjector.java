/*
 * Fills the preferenceController field of an InjectedPreferenceController. injectMembers pulls an
 * instance from the held Provider and passes it to the static setter, which writes the field
 * directly.
 */
package com.mirovan.android.common;

import com.mirovan.android.library.datamodel.controllers.PreferenceController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectedPreferenceController_MembersInjector implements MembersInjector<InjectedPreferenceController> {
  private final Provider<PreferenceController> preferenceControllerProvider;

  public InjectedPreferenceController_MembersInjector(Provider<PreferenceController> preferenceControllerProvider) {
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  public static MembersInjector<InjectedPreferenceController> create(Provider<PreferenceController> preferenceControllerProvider) {
    return new InjectedPreferenceController_MembersInjector(preferenceControllerProvider);
  }

  @Override
  public void injectMembers(InjectedPreferenceController instance) {
    // Provider.get() runs on every injection, so whether two instances share one controller
    // depends only on the provider.
    injectPreferenceController(instance, preferenceControllerProvider.get());
  }

  public static void injectPreferenceController(InjectedPreferenceController instance, PreferenceController preferenceController) {
    // A direct write is possible because the field is protected and this class is in the same
    // package.
    instance.preferenceController = preferenceController;
  }
}
