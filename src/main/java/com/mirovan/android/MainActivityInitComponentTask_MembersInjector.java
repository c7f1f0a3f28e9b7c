/*
 * Sets the nine protected dependency fields of MainActivityInitComponentTask on an existing
 * instance. It works either as an object holding nine Providers, whose injectMembers asks each
 * Provider for a value and writes it, or through its static inject methods, which take ready
 * values and are what MainActivityInitComponentTask_Factory calls. Writing the fields directly
 * works because this class sits in the same package as the task and the fields are protected. No
 * value is checked for null, so a Provider returning null leaves that field null.
 */
package com.mirovan.android;

import com.mirovan.android.common.Logger;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.modules.inout.synchro.BackgroundSynchroController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityInitComponentTask_MembersInjector implements MembersInjector<MainActivityInitComponentTask> {
  /**
   * The Provider fields are only read by injectMembers; the static inject methods never touch
   * them.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<BackgroundSynchroController> backgroundSynchroControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  /**
   * Stores the Providers as given; no Provider is called during construction.
   */
  public MainActivityInitComponentTask_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<BackgroundSynchroController> backgroundSynchroControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.backgroundSynchroControllerProvider = backgroundSynchroControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  /**
   * Static equivalent of the constructor, returned through the MembersInjector interface.
   */
  public static MembersInjector<MainActivityInitComponentTask> create(
      Provider<Logger> loggerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<BackgroundSynchroController> backgroundSynchroControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new MainActivityInitComponentTask_MembersInjector(
        loggerProvider,
        amiContainerCacheControllerProvider,
        amiContainerControllerProvider,
        backgroundSynchroControllerProvider,
        deviceControllerProvider,
        devicePropertyControllerProvider,
        dictFamilyControllerProvider,
        preferenceControllerProvider,
        registrarControllerProvider);
  }

  /**
   * Injects in a fixed order, calling each Provider once per call; calling it again on the same
   * instance replaces every field with fresh Provider results.
   */
  @Override
  public void injectMembers(MainActivityInitComponentTask instance) {
    injectLogger(instance, loggerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectBackgroundSynchroController(instance, backgroundSynchroControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
  }

  /**
   * Each static inject method overwrites one field with the passed value and nothing else, so
   * passing null clears that dependency.
   */
  public static void injectLogger(MainActivityInitComponentTask instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectAmiContainerCacheController(MainActivityInitComponentTask instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(MainActivityInitComponentTask instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectBackgroundSynchroController(MainActivityInitComponentTask instance,
      BackgroundSynchroController backgroundSynchroController) {
    instance.backgroundSynchroController = backgroundSynchroController;
  }

  public static void injectDeviceController(MainActivityInitComponentTask instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectDevicePropertyController(MainActivityInitComponentTask instance,
      DevicePropertyController devicePropertyController) {
    instance.devicePropertyController = devicePropertyController;
  }

  public static void injectDictFamilyController(MainActivityInitComponentTask instance,
      DictFamilyController dictFamilyController) {
    instance.dictFamilyController = dictFamilyController;
  }

  public static void injectPreferenceController(MainActivityInitComponentTask instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  /**
   * Last of the nine setters; injectMembers and the factory's get both end with it, so the
   * registrar controller is the final field written.
   */
  public static void injectRegistrarController(MainActivityInitComponentTask instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }
}
