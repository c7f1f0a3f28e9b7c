/*
 * Implements Dagger's MembersInjector for AmiBaseMultiPrefComparator. injectMembers takes an
 * AmiDictController from the provider and writes it into the comparator's protected
 * amiDictController field. getAmiDictController checks that field before triggering injection.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiBaseMultiPrefComparator_MembersInjector implements MembersInjector<AmiBaseMultiPrefComparator> {
  private final Provider<AmiDictController> amiDictControllerProvider;

  public AmiBaseMultiPrefComparator_MembersInjector(Provider<AmiDictController> amiDictControllerProvider) {
    this.amiDictControllerProvider = amiDictControllerProvider;
  }

  public static MembersInjector<AmiBaseMultiPrefComparator> create(Provider<AmiDictController> amiDictControllerProvider) {
      return new AmiBaseMultiPrefComparator_MembersInjector(amiDictControllerProvider);
  }

  @Override
  public void injectMembers(AmiBaseMultiPrefComparator instance) {
    // The provider is asked on every injectMembers call, not once when the injector is built.
    injectAmiDictController(instance, amiDictControllerProvider.get());
  }

  /**
   * A static setter, so callers can inject a controller without an injector instance. Field access
   * works because both classes share a package.
   */
  public static void injectAmiDictController(AmiBaseMultiPrefComparator instance, AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }
}
