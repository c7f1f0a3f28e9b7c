/*
 * Fills the eighteen dependency fields of an already constructed TimingController. injectMembers
 * reads each stored provider in a fixed order and passes the result to a static setter that
 * assigns one field directly. TimingController_Factory.get uses these same setters after
 * construction, so both paths set the same fields in the same order. Four fields receive
 * DoubleCheck.lazy wrappers instead of resolved objects, which leaves their providers untouched
 * until the controller first reads them. The Logger is not handled here because it is passed
 * through TimingController's constructor instead.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.mapper.TimingMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.mobile.time.TimingCalculator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The class holds providers but no per-instance state, so one injector can fill any number of
 * TimingController objects; every injectMembers call fetches values from the providers again.
 */
public final class TimingController_MembersInjector implements MembersInjector<TimingController> {
  /**
   * These are the same providers the factory holds, minus the logger provider. Adding a dependency
   * means updating the fields, the constructor, create, injectMembers and a new setter together.
   */
  private final Provider<AlarmController> alarmControllerProvider;

  private final Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  /**
   * This provider is consumed only through DoubleCheck.lazy in injectMembers and is never called
   * directly.
   */
  private final Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<com.mirovan.android.datamodel.controllers.AmiRefController> amiRefControllerProvider;

  private final Provider<AndamanContextService> andamanContextServiceProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<MarkerValueReplacer> markerValueReplacerProvider;

  private final Provider<MedicationController> medicationControllerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private final Provider<TimingCalculator> timingCalculatorProvider;

  private final Provider<TimingMapper> timingMapperProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * The constructor stores references only and validates none of them. A null provider is not
   * caught here; the failure appears only when injection reaches it.
   */
  public TimingController_MembersInjector(Provider<AlarmController> alarmControllerProvider,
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
   * create returns the interface type MembersInjector, so callers see only injectMembers and not
   * this concrete class or its providers.
   */
  public static MembersInjector<TimingController> create(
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
    // Providers are forwarded in constructor order. Their distinct type arguments make a swapped
    // pair a compile error rather than a silent miswiring.
    return new TimingController_MembersInjector(alarmControllerProvider, amiControllerProvider, amiDictControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerMappingEntryControllerProvider, amiRefControllerProvider, andamanContextServiceProvider, amiBaseControllerProvider, deviceControllerProvider, guiDictControllerProvider, markerControllerProvider, markerValueReplacerProvider, medicationControllerProvider, timedTrackedEntityControllerProvider, timingCalculatorProvider, timingMapperProvider, translationsControllerProvider);
  }

  /**
   * This method overwrites all eighteen fields even if they were already set, so calling it twice
   * on one controller replaces the earlier dependencies with whatever the providers now return.
   */
  @Override
  public void injectMembers(TimingController instance) {
    // Eager fields receive their value at once, in the listed order. Because the instance comes
    // from the caller, a provider that throws leaves the fields set by earlier lines in place, and
    // the controller stays partly injected.
    injectAlarmController(instance, alarmControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    // This line passes a Lazy instead of the controller. DoubleCheck.lazy calls the provider on
    // the first Lazy.get(), caches the result, guards that first call against concurrent readers,
    // and returns the cached object on every later call.
    injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    injectAmiContainerLazyCacheController(instance, DoubleCheck.lazy(amiContainerLazyCacheControllerProvider));
    injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectAndamanContextService(instance, andamanContextServiceProvider.get());
    // The base and device controllers also arrive as Lazy, making four deferred fields in all; the
    // remaining fourteen are resolved on the spot.
    injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    injectDeviceController(instance, DoubleCheck.lazy(deviceControllerProvider));
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectMarkerValueReplacer(instance, markerValueReplacerProvider.get());
    injectMedicationController(instance, medicationControllerProvider.get());
    injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    injectTimingCalculator(instance, timingCalculatorProvider.get());
    injectTimingMapper(instance, timingMapperProvider.get());
    // This is the final step. Once it returns, every field this injector knows about has been
    // written for this call.
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * This is a plain field write with no null check. TimingController's field must be visible to
   * this package for the direct assignment to compile.
   */
  public static void injectAlarmController(TimingController instance,
      AlarmController alarmController) {
    instance.alarmController = alarmController;
  }

  public static void injectAmiController(TimingController instance,
      com.mirovan.android.datamodel.controllers.AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(TimingController instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  /**
   * This setter takes the Lazy wrapper itself, so the matching field in TimingController holds a
   * Lazy, and code there must call get() on it to reach the controller.
   */
  public static void injectAmiContainerController(TimingController instance,
      Lazy<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  /**
   * This setter also stores a Lazy as is. The wrapped controller is built only when
   * TimingController first calls get() on the field.
   */
  public static void injectAmiContainerLazyCacheController(TimingController instance,
      Lazy<AmiContainerLazyCacheController> amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  /**
   * This is a direct assignment of an already resolved object, like every non-Lazy setter here.
   */
  public static void injectAmiContainerMappingEntryController(TimingController instance,
      AmiContainerMappingEntryController amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }

  public static void injectAmiRefController(TimingController instance,
      com.mirovan.android.datamodel.controllers.AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectAndamanContextService(TimingController instance,
      AndamanContextService andamanContextService) {
    instance.andamanContextService = andamanContextService;
  }

  /**
   * This setter stores the Lazy wrapper for the base controller unchanged, leaving its creation to
   * the first read.
   */
  public static void injectAmiBaseController(TimingController instance,
      Lazy<AmiBaseController> amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  /**
   * The device controller is stored as a Lazy too, so the field holds the wrapper and not the
   * device controller.
   */
  public static void injectDeviceController(TimingController instance,
      Lazy<DeviceController> deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectGuiDictController(TimingController instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectMarkerController(TimingController instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectMarkerValueReplacer(TimingController instance,
      MarkerValueReplacer markerValueReplacer) {
    // The value is stored exactly as the provider gave it, so whether it is shared with other
    // controllers depends on that provider, not on this setter.
    instance.markerValueReplacer = markerValueReplacer;
  }

  public static void injectMedicationController(TimingController instance,
      MedicationController medicationController) {
    instance.medicationController = medicationController;
  }

  public static void injectTimedTrackedEntityController(TimingController instance,
      TimedTrackedEntityController timedTrackedEntityController) {
    instance.timedTrackedEntityController = timedTrackedEntityController;
  }

  /**
   * This setter assigns the calculator without checking or copying it; a null argument is stored
   * as null.
   */
  public static void injectTimingCalculator(TimingController instance,
      TimingCalculator timingCalculator) {
    instance.timingCalculator = timingCalculator;
  }

  public static void injectTimingMapper(TimingController instance, TimingMapper timingMapper) {
    instance.timingMapper = timingMapper;
  }

  /**
   * This setter stores whatever TranslationsController the provider returned. Whether that object
   * is new or shared is decided by the provider.
   */
  public static void injectTranslationsController(TimingController instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
