/*
 * Fills the dependency fields of a DebugInfoController that already exists, rather than creating
 * one. It keeps sixteen Providers, and injectMembers asks each one for a value and writes it into
 * the matching field through a static setter. DebugInfoController_Factory calls the same static
 * setters directly, so each field is assigned in one place only. The setters write the fields
 * directly, so DebugInfoController must keep them non-private and reachable from this package.
 * Renaming a field means changing the matching setter here.
 */
package com.mirovan.android.modules.patients;

import com.mirovan.android.common.ZendeskController;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Follows Dagger's MembersInjector contract: injectMembers receives an instance built elsewhere
 * and sets its fields in place.
 */
public final class DebugInfoController_MembersInjector implements MembersInjector<DebugInfoController> {
  /**
   * The providers are used only by injectMembers; the static setters take plain values and never
   * read these fields.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<A7ItemDTOController> a7ItemDtoControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ZendeskController> zendeskControllerProvider;

  /**
   * Same sixteen parameters, in the same order, as the factory's constructor. All the types are
   * distinct, so a misplaced argument is a compile error.
   */
  public DebugInfoController_MembersInjector(Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDtoControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ZendeskController> zendeskControllerProvider) {
    // Storing the providers resolves nothing; values are requested again on each injectMembers
    // call.
    this.loggerProvider = loggerProvider;
    this.a7ItemDtoControllerProvider = a7ItemDtoControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.inOutEntryHistoryControllerProvider = inOutEntryHistoryControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.zendeskControllerProvider = zendeskControllerProvider;
  }

  /**
   * Declared to return the interface type, so callers depend only on MembersInjector and not on
   * this class.
   */
  public static MembersInjector<DebugInfoController> create(
      Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDtoControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ZendeskController> zendeskControllerProvider) {
    // Arguments are passed positionally, in declaration order.
    return new DebugInfoController_MembersInjector(loggerProvider, a7ItemDtoControllerProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerMappingEntryControllerProvider, deviceControllerProvider, dictFamilyControllerProvider, devicePropertyControllerProvider, fileEntryControllerProvider, inOutEntryControllerProvider, inOutEntryHistoryControllerProvider, preferenceControllerProvider, registrarControllerProvider, translationsControllerProvider, zendeskControllerProvider);
  }

  /**
   * Calling this twice on the same instance asks every provider again and overwrites each field
   * with the newer value.
   */
  @Override
  public void injectMembers(DebugInfoController instance) {
    // The sequence matches DebugInfoController_Factory.get, so both paths request the dependencies
    // in the same order.
    injectLogger(instance, loggerProvider.get());
    injectA7ItemDtoController(instance, a7ItemDtoControllerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    // The dictionary family controller is set before the device property controller; the order
    // follows the field declarations, not the alphabet.
    injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
    // After this line all sixteen fields have been assigned, some possibly to null if a provider
    // returned null.
    injectZendeskController(instance, zendeskControllerProvider.get());
  }

  /**
   * A plain assignment with no null check or synchronisation, so a null argument clears the field
   * and concurrent callers can overwrite each other.
   */
  public static void injectLogger(DebugInfoController instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Static, so the factory can call it without building a MembersInjector object.
   */
  public static void injectA7ItemDtoController(DebugInfoController instance,
      A7ItemDTOController a7ItemDtoController) {
    instance.a7ItemDtoController = a7ItemDtoController;
  }

  /**
   * As with every setter here, any earlier value is replaced rather than merged.
   */
  public static void injectAmiBaseController(DebugInfoController instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerCacheController(DebugInfoController instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(DebugInfoController instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  /**
   * The parameter type must stay identical to the field type in DebugInfoController, or this
   * assignment stops compiling.
   */
  public static void injectAmiContainerMappingEntryController(DebugInfoController instance,
      AmiContainerMappingEntryController amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }

  /**
   * No provider is involved: the caller resolves the value first and passes it in.
   */
  public static void injectDeviceController(DebugInfoController instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectDictFamilyController(DebugInfoController instance,
      DictFamilyController dictFamilyController) {
    instance.dictFamilyController = dictFamilyController;
  }

  public static void injectDevicePropertyController(DebugInfoController instance,
      DevicePropertyController devicePropertyController) {
    instance.devicePropertyController = devicePropertyController;
  }

  /**
   * Returns nothing and performs no validation, so an inconsistent value only shows up when the
   * controller later uses this field.
   */
  public static void injectFileEntryController(DebugInfoController instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectInOutEntryController(DebugInfoController instance,
      InOutEntryController inOutEntryController) {
    instance.inOutEntryController = inOutEntryController;
  }

  public static void injectInOutEntryHistoryController(DebugInfoController instance,
      InOutEntryHistoryController inOutEntryHistoryController) {
    instance.inOutEntryHistoryController = inOutEntryHistoryController;
  }

  /**
   * The same write that injectMembers performs, also used by the factory right after newInstance.
   */
  public static void injectPreferenceController(DebugInfoController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRegistrarController(DebugInfoController instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectTranslationsController(DebugInfoController instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  /**
   * The final setter in both injection sequences; once it runs, the controller has received all
   * sixteen dependencies.
   */
  public static void injectZendeskController(DebugInfoController instance,
      ZendeskController zendeskController) {
    instance.zendeskController = zendeskController;
  }
}
