/*
 * Builds RegistrarController objects for Dagger. It keeps one Provider per dependency and
 * constructs the object from a Context and a Logger through newInstance. It then assigns the
 * remaining thirteen dependencies through the static setters of
 * RegistrarController_MembersInjector. Five of those are taken from their providers at once; the
 * other eight are wrapped in DoubleCheck.lazy, so their providers run only when
 * RegistrarController first calls get() on the Lazy. Neither create nor the constructor calls any
 * provider, so nothing is resolved until get() runs.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RegistrarController_Factory implements Factory<RegistrarController> {
  /**
   * Only this provider and the Logger provider feed the constructor; every other provider is used
   * for field assignment after construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  /**
   * Fully qualified so the type is the one from com.mirovan.android.datamodel.controllers, not
   * whatever class the simple name would resolve to in this package.
   */
  private final Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  /**
   * Stores the fifteen providers without calling or checking any of them, so a failing dependency
   * surfaces in get(), not when the factory is built.
   */
  public RegistrarController_Factory(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<AndamanContextService> contextServiceProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  /**
   * Each call builds a new RegistrarController and calls the eager providers again; this class
   * keeps no instance, so any single-instance behaviour must come from whatever holds the factory.
   */
  @Override
  public RegistrarController get() {
    // Construction comes first and fields are assigned only after the constructor returns, so the
    // constructor can use context and logger but sees every injected field still unset.
    RegistrarController instance = newInstance(contextProvider.get(), loggerProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and hands back
    // that same object afterwards, so no AmiBaseController is requested here.
    RegistrarController_MembersInjector.injectAmiBaseController(
        instance, DoubleCheck.lazy(amiBaseControllerProvider));
    // Taken eagerly: the provider runs now, and if it throws, get() aborts with the earlier fields
    // assigned and the later ones not.
    RegistrarController_MembersInjector.injectAmiContainerCacheController(
        instance, amiContainerCacheControllerProvider.get());
    RegistrarController_MembersInjector.injectAmiContainerController(
        instance, DoubleCheck.lazy(amiContainerControllerProvider));
    RegistrarController_MembersInjector.injectDeviceController(
        instance, DoubleCheck.lazy(deviceControllerProvider));
    RegistrarController_MembersInjector.injectDevicePropertyController(
        instance, DoubleCheck.lazy(devicePropertyControllerProvider));
    RegistrarController_MembersInjector.injectDictFamilyController(
        instance, DoubleCheck.lazy(dictFamilyControllerProvider));
    // EventBus, PreferenceController, RoleController and TimedTrackedEntityController are also
    // resolved eagerly, in that order, so all four are held by the instance once get() returns.
    RegistrarController_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    RegistrarController_MembersInjector.injectGuiDictController(
        instance, DoubleCheck.lazy(guiDictControllerProvider));
    RegistrarController_MembersInjector.injectLanguageController(
        instance, DoubleCheck.lazy(languageControllerProvider));
    RegistrarController_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    RegistrarController_MembersInjector.injectRoleController(instance, roleControllerProvider.get());
    RegistrarController_MembersInjector.injectTimedTrackedEntityController(
        instance, timedTrackedEntityControllerProvider.get());
    // The context service is the last lazy dependency; this sequence matches injectMembers in the
    // members injector, and because each setter only assigns a field, the order decides only when
    // the eager providers run.
    RegistrarController_MembersInjector.injectContextService(
        instance, DoubleCheck.lazy(contextServiceProvider));
    return instance;
  }

  /**
   * Forwards its arguments unchanged to the constructor, so its parameter list must keep the same
   * order.
   */
  public static RegistrarController_Factory create(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<AndamanContextService> contextServiceProvider) {
    return new RegistrarController_Factory(contextProvider, loggerProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, deviceControllerProvider, devicePropertyControllerProvider, dictFamilyControllerProvider, eventBusProvider, guiDictControllerProvider, languageControllerProvider, preferenceControllerProvider, roleControllerProvider, timedTrackedEntityControllerProvider, contextServiceProvider);
  }

  /**
   * Plain constructor call with no providers involved; an instance made this way has all thirteen
   * injected fields unset until injection runs on it.
   */
  public static RegistrarController newInstance(Context context, Logger logger) {
    return new RegistrarController(context, logger);
  }
}
