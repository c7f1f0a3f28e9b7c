/*
 * Fills the five dependency fields of an existing ContactsImporterController. injectMembers
 * resolves each provider once and hands the value to a static setter that writes the field
 * directly, so those fields must be visible within this package.
 * ContactsImporterController_Factory.get calls the same static setters one by one, so both routes
 * write the same fields.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsImporterController_MembersInjector implements MembersInjector<ContactsImporterController> {
  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<Logger> loggerProvider;

  public ContactsImporterController_MembersInjector(Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<Logger> loggerProvider) {
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Holds the providers only. Nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ContactsImporterController> create(
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<Logger> loggerProvider) {
    return new ContactsImporterController_MembersInjector(amiDictControllerProvider, amiBaseControllerProvider, preferenceControllerProvider, amiContainerLazyCacheControllerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ContactsImporterController instance) {
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Plain field write with no null check: a null from a provider is stored as is.
   */
  public static void injectAmiDictController(ContactsImporterController instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiBaseController(ContactsImporterController instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectPreferenceController(ContactsImporterController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectAmiContainerLazyCacheController(ContactsImporterController instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectLogger(ContactsImporterController instance, Logger logger) {
    instance.logger = logger;
  }
}
