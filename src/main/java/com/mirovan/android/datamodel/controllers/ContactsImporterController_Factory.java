/*
 * Dagger factory for ContactsImporterController, which has a no-argument constructor and receives
 * its five dependencies by field injection. get first creates the bare object through newInstance.
 * It then resolves each provider and writes the matching field through the static setters of
 * ContactsImporterController_MembersInjector. The object is complete only when get returns: an
 * instance from newInstance alone still has all five fields unset.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsImporterController_Factory implements Factory<ContactsImporterController> {
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  public ContactsImporterController_Factory(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider, Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  @Override
  public ContactsImporterController get() {
    // The constructor runs before any field is assigned, so nothing it does can use the injected
    // dependencies.
    ContactsImporterController instance = newInstance();
    // Each provider is resolved once per get call, so every new instance receives whatever the
    // five providers return at that moment.
    ContactsImporterController_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    ContactsImporterController_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    ContactsImporterController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    ContactsImporterController_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    ContactsImporterController_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is resolved until get is called.
   */
  public static ContactsImporterController_Factory create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider, Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    return new ContactsImporterController_Factory(amiBaseControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, loggerProvider, preferenceControllerProvider);
  }

  /**
   * Returns an instance without injected fields. Use get, or injectMembers on the result, to
   * obtain a usable one.
   */
  public static ContactsImporterController newInstance() {
    return new ContactsImporterController();
  }
}
