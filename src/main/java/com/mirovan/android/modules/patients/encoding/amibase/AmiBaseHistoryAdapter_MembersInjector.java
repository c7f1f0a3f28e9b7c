/*
 * Fills the two controller fields of an AmiBaseHistoryAdapter from the providers it holds.
 * injectMembers asks each provider for a value at the moment of the call and hands it to the
 * matching static setter, which writes the field directly; either setter can also be called alone
 * to set one field.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injected controller fields of AmiBaseHistoryAdapter.
 */
public final class AmiBaseHistoryAdapter_MembersInjector implements MembersInjector<AmiBaseHistoryAdapter> {
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  public AmiBaseHistoryAdapter_MembersInjector(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
  }

  public static MembersInjector<AmiBaseHistoryAdapter> create(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider) {
    return new AmiBaseHistoryAdapter_MembersInjector(amiBaseControllerProvider, amiControllerProvider);
  }

  @Override
  public void injectMembers(AmiBaseHistoryAdapter instance) {
    // The base controller is fetched and set before the other; get() runs on every call, so
    // whether two adapters share one controller depends on the provider's scope.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
  }

  public static void injectAmiBaseController(AmiBaseHistoryAdapter instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiController(AmiBaseHistoryAdapter instance, AmiController amiController) {
    instance.amiController = amiController;
  }
}
