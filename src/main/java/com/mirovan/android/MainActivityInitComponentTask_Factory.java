/*
 * Builds MainActivityInitComponentTask instances from nine Providers, one per injected field of
 * the task. get() creates the task with its no-argument constructor and then sets each field
 * through the static setters of MainActivityInitComponentTask_MembersInjector, calling every
 * Provider once per get. Because that constructor already injects the fields from the app
 * component, the values set here replace those, in the fixed order shown. create and the public
 * constructor build the same factory, while newInstance only constructs the task.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityInitComponentTask_Factory implements Factory<MainActivityInitComponentTask> {
  /**
   * Each Provider is held for the factory's lifetime and asked for a value again on every get().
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
   * Keeps the Providers without calling them; nothing is resolved until get() runs.
   */
  public MainActivityInitComponentTask_Factory(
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
   * Each call yields a new task and queries every Provider, so whether the same controller object
   * is shared between tasks depends on the Providers, not on this factory.
   */
  @Override
  public MainActivityInitComponentTask get() {
    // The constructor has already run its own component injection before the setters below
    // overwrite the fields.
    MainActivityInitComponentTask instance = newInstance();
    MainActivityInitComponentTask_MembersInjector.injectLogger(instance, loggerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectBackgroundSynchroController(instance, backgroundSynchroControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the Providers in the same order as the fields.
   */
  public static MainActivityInitComponentTask_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<BackgroundSynchroController> backgroundSynchroControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new MainActivityInitComponentTask_Factory(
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
   * Plain construction: the returned task holds only what its constructor injected, nothing from
   * this factory's Providers.
   */
  public static MainActivityInitComponentTask newInstance() {
    return new MainActivityInitComponentTask();
  }
}
