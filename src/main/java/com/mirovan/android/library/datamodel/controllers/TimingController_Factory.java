/*
 * Builds TimingController objects from nineteen providers. get() constructs the controller with
 * only the Logger. It then sets the other eighteen dependencies one at a time through the static
 * setters of TimingController_MembersInjector, so this path and member injection of an existing
 * object share the same assignment code. Four of those eighteen (the two container controllers,
 * the base controller and the device controller) are handed over as memoizing Lazy wrappers, and
 * their providers are not called until TimingController first reads them; the other fourteen are
 * fetched right away. create and the constructor only store the providers, and no dependency is
 * resolved until get() runs.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.mapper.TimingMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.mobile.time.TimingCalculator;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() calls the TimingController constructor on every call and keeps nothing between calls, so
 * this class itself never hands out the same instance twice.
 */
public final class TimingController_Factory implements Factory<TimingController> {
  /**
   * This is the only provider whose value goes into the constructor; every other provider is read
   * after the object exists.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AlarmController> alarmControllerProvider;

  private final Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  /**
   * This provider is only ever wrapped by DoubleCheck.lazy in get() and is never called directly
   * here, so it runs at most once per built TimingController, and only when that controller first
   * asks for it.
   */
  private final Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider;

  /**
   * This provider is consumed lazily, like the container controller provider above it, so get()
   * never invokes it.
   */
  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<com.mirovan.android.datamodel.controllers.AmiRefController> amiRefControllerProvider;

  private final Provider<AndamanContextService> andamanContextServiceProvider;

  /**
   * This provider is also only wrapped lazily and is not invoked while get() builds the instance.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  /**
   * This is the fourth and last provider that reaches TimingController as a Lazy rather than as a
   * resolved object.
   */
  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<MarkerValueReplacer> markerValueReplacerProvider;

  private final Provider<MedicationController> medicationControllerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private final Provider<TimingCalculator> timingCalculatorProvider;

  private final Provider<TimingMapper> timingMapperProvider;

  /**
   * This provider is resolved eagerly in get(), so building a TimingController also obtains
   * whatever this provider returns for TranslationsController, including that object's own eager
   * dependencies if it is newly made.
   */
  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * The constructor only keeps references and checks nothing. A null or failing provider shows up
   * only when get() reaches it, or, for the four lazy ones, when the built controller first reads
   * that field.
   */
  public TimingController_Factory(Provider<Logger> loggerProvider,
      Provider<AlarmController> alarmControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiRefController> amiRefControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerValueReplacer> markerValueReplacerProvider,
      Provider<MedicationController> medicationControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<TimingCalculator> timingCalculatorProvider,
      Provider<TimingMapper> timingMapperProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.alarmControllerProvider = alarmControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.andamanContextServiceProvider = andamanContextServiceProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.markerValueReplacerProvider = markerValueReplacerProvider;
    this.medicationControllerProvider = medicationControllerProvider;
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
    this.timingCalculatorProvider = timingCalculatorProvider;
    this.timingMapperProvider = timingMapperProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Construction comes first with just the logger. TimingController's constructor can therefore
   * use the logger, but it sees every other injected field still unset, because those fields are
   * filled only after the constructor returns.
   */
  @Override
  public TimingController get() {
    TimingController instance = newInstance(loggerProvider.get());
    // Each eager line calls its provider's get() in this fixed order. If one throws, the exception
    // leaves get(), the partly filled instance is dropped, and the earlier providers have already
    // been called.
    TimingController_MembersInjector.injectAlarmController(instance, alarmControllerProvider.get());
    TimingController_MembersInjector.injectAmiController(instance, amiControllerProvider.get());
    TimingController_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first Lazy.get() and
    // returns that same object afterwards. A new wrapper is made on each factory get(), so this
    // caching belongs to one TimingController and is not shared between instances.
    TimingController_MembersInjector.injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    TimingController_MembersInjector.injectAmiContainerLazyCacheController(instance, DoubleCheck.lazy(amiContainerLazyCacheControllerProvider));
    TimingController_MembersInjector.injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    TimingController_MembersInjector.injectAmiRefController(instance, amiRefControllerProvider.get());
    TimingController_MembersInjector.injectAndamanContextService(instance, andamanContextServiceProvider.get());
    // The base controller and the device controller get the same deferred treatment as the two
    // container controllers, so neither is created during this get().
    TimingController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    TimingController_MembersInjector.injectDeviceController(instance, DoubleCheck.lazy(deviceControllerProvider));
    TimingController_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    TimingController_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    TimingController_MembersInjector.injectMarkerValueReplacer(instance, markerValueReplacerProvider.get());
    TimingController_MembersInjector.injectMedicationController(instance, medicationControllerProvider.get());
    TimingController_MembersInjector.injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    TimingController_MembersInjector.injectTimingCalculator(instance, timingCalculatorProvider.get());
    TimingController_MembersInjector.injectTimingMapper(instance, timingMapperProvider.get());
    // This is the final assignment. The instance is returned only after all eighteen fields have
    // been set, so callers never receive a partly injected controller from this method.
    TimingController_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * This static entry point takes the same parameters in the same order as the constructor and
   * adds nothing beyond creating the factory.
   */
  public static TimingController_Factory create(Provider<Logger> loggerProvider,
      Provider<AlarmController> alarmControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiRefController> amiRefControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerValueReplacer> markerValueReplacerProvider,
      Provider<MedicationController> medicationControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<TimingCalculator> timingCalculatorProvider,
      Provider<TimingMapper> timingMapperProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    // Arguments pass straight through in declaration order. Each Provider has a different type
    // argument, so swapping two of them fails to compile instead of wiring the wrong dependency.
    return new TimingController_Factory(loggerProvider, alarmControllerProvider, amiControllerProvider, amiDictControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerMappingEntryControllerProvider, amiRefControllerProvider, andamanContextServiceProvider, amiBaseControllerProvider, deviceControllerProvider, guiDictControllerProvider, markerControllerProvider, markerValueReplacerProvider, medicationControllerProvider, timedTrackedEntityControllerProvider, timingCalculatorProvider, timingMapperProvider, translationsControllerProvider);
  }

  /**
   * This method constructs with the logger only and does no member injection. The returned
   * controller has all eighteen injected fields unset until the MembersInjector setters are
   * applied.
   */
  public static TimingController newInstance(Logger logger) {
    return new TimingController(logger);
  }
}
