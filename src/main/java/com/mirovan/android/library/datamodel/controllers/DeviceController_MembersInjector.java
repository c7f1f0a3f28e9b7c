/*
 * Fills the injectable fields of a DeviceController that already exists. injectMembers() pulls
 * from eight stored providers and passes each value to a static setter that assigns the
 * controller's field directly. DeviceController_Factory calls the same static setters after it
 * constructs a controller, so both paths end in the same field assignments and the same split
 * between Lazy and eager values. Because the setters write the fields directly, those fields in
 * DeviceController must be reachable from this package.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.modules.cryptography.CryptoController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DeviceController_MembersInjector implements MembersInjector<DeviceController> {
  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<AndamanEhrService> ehrServiceProvider;

  private final Provider<CryptoController> cryptoControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  public DeviceController_MembersInjector(
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AndamanEhrService> ehrServiceProvider,
      Provider<CryptoController> cryptoControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.contextServiceProvider = contextServiceProvider;
    this.ehrServiceProvider = ehrServiceProvider;
    this.cryptoControllerProvider = cryptoControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  public static MembersInjector<DeviceController> create(
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AndamanEhrService> ehrServiceProvider,
      Provider<CryptoController> cryptoControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new DeviceController_MembersInjector(contextServiceProvider, ehrServiceProvider, cryptoControllerProvider, dictFamilyControllerProvider, devicePropertyControllerProvider, eventBusProvider, preferenceControllerProvider, registrarControllerProvider);
  }

  /**
   * None of these assignments reads another field, so the order only decides which providers run
   * first; the four eager get() calls at the end are the only ones here that create objects.
   */
  @Override
  public void injectMembers(DeviceController instance) {
    // Each call creates a new Lazy, so injecting the same controller twice replaces the earlier
    // wrapper, and any value that wrapper had already resolved is no longer used by the
    // controller.
    injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    injectEhrService(instance, DoubleCheck.lazy(ehrServiceProvider));
    injectCryptoController(instance, DoubleCheck.lazy(cryptoControllerProvider));
    injectDictFamilyController(instance, DoubleCheck.lazy(dictFamilyControllerProvider));
    // The provider is called now; if it throws, injection stops with the four Lazy fields already
    // set and the last four still holding their previous values.
    injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
  }

  /**
   * A plain assignment with no null check, so passing null leaves the controller's field null.
   */
  public static void injectContextService(DeviceController instance,
      Lazy<AndamanContextService> contextService) {
    instance.contextService = contextService;
  }

  public static void injectEhrService(DeviceController instance, Lazy<AndamanEhrService> ehrService) {
    instance.ehrService = ehrService;
  }

  public static void injectCryptoController(DeviceController instance,
      Lazy<CryptoController> cryptoController) {
    instance.cryptoController = cryptoController;
  }

  public static void injectDictFamilyController(DeviceController instance,
      Lazy<DictFamilyController> dictFamilyController) {
    instance.dictFamilyController = dictFamilyController;
  }

  /**
   * Unlike the Lazy setters above, this setter and the three after it take the resolved object, so
   * the caller must already have created it.
   */
  public static void injectDevicePropertyController(DeviceController instance,
      DevicePropertyController devicePropertyController) {
    instance.devicePropertyController = devicePropertyController;
  }

  public static void injectEventBus(DeviceController instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPreferenceController(DeviceController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRegistrarController(DeviceController instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }
}
