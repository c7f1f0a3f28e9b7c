/*
 * Builds DeviceController instances for Dagger. The constructor stores one Provider per
 * dependency. get() first constructs the controller from a Logger and a Context, then assigns the
 * other eight dependencies to its fields through the static setters of
 * DeviceController_MembersInjector. Four of them (context service, EHR service, crypto controller
 * and dict family controller) are handed over as Lazy wrappers, so their providers aren't called
 * until the controller first asks for them; the other four are resolved right away. The static
 * create() builds the factory, and newInstance() builds a bare controller with no fields injected.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.modules.cryptography.CryptoController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DeviceController_Factory implements Factory<DeviceController> {
  /**
   * The providers are only stored here and consulted inside get(), so creating or holding the
   * factory doesn't create any dependency.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<AndamanEhrService> ehrServiceProvider;

  private final Provider<CryptoController> cryptoControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  public DeviceController_Factory(
      Provider<Logger> loggerProvider,
      Provider<Context> contextProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AndamanEhrService> ehrServiceProvider,
      Provider<CryptoController> cryptoControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.ehrServiceProvider = ehrServiceProvider;
    this.cryptoControllerProvider = cryptoControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  @Override
  public DeviceController get() {
    // Only the logger and context go through the constructor, so every field set below is still
    // null while the DeviceController constructor runs, and that constructor can't use them.
    DeviceController instance = newInstance(loggerProvider.get(), contextProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get() and returns
    // that same value afterwards, so no context service is built while the controller is being
    // created.
    DeviceController_MembersInjector.injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    DeviceController_MembersInjector.injectEhrService(instance, DoubleCheck.lazy(ehrServiceProvider));
    DeviceController_MembersInjector.injectCryptoController(instance, DoubleCheck.lazy(cryptoControllerProvider));
    DeviceController_MembersInjector.injectDictFamilyController(instance, DoubleCheck.lazy(dictFamilyControllerProvider));
    // Resolved eagerly here. DevicePropertyController_Factory gives DevicePropertyController its
    // DeviceController only as a Lazy, so building it here doesn't call back into a
    // DeviceController provider, and the two don't require each other at construction time.
    DeviceController_MembersInjector.injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    DeviceController_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    DeviceController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    DeviceController_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    // Each call builds a new controller and keeps no reference to it; sharing one instance is up
    // to whatever provider calls this factory.
    return instance;
  }

  public static DeviceController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<Context> contextProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AndamanEhrService> ehrServiceProvider,
      Provider<CryptoController> cryptoControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    // Only wraps the providers; no dependency is requested until get() is called.
    return new DeviceController_Factory(loggerProvider, contextProvider, contextServiceProvider, ehrServiceProvider, cryptoControllerProvider, dictFamilyControllerProvider, devicePropertyControllerProvider, eventBusProvider, preferenceControllerProvider, registrarControllerProvider);
  }

  /**
   * Builds the controller without any field injection, so callers must inject its members before
   * relying on the injected fields.
   */
  public static DeviceController newInstance(Logger logger, Context context) {
    return new DeviceController(logger, context);
  }
}
