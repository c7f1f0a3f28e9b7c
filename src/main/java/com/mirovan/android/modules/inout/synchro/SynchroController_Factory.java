/*
 * Builds SynchroController objects from eleven providers, one per constructor argument. The
 * constructor and create() only store the providers, and nothing is resolved until get() runs.
 * get() asks ten providers for a value directly. It wraps the background synchronization provider
 * in a Lazy instead, so that dependency is deferred. newInstance() is the single place that calls
 * the SynchroController constructor, so the argument order is fixed there. Whether two get() calls
 * share dependency instances depends on how each provider is scoped, not on this class.
 */
package com.mirovan.android.modules.inout.synchro;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AndamanEhrService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SynchroController_Factory implements Factory<SynchroController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanEhrService> andamanEhrServiceProvider;

  /**
   * The only provider that get() never calls itself. It is handed over wrapped in a Lazy, so
   * SynchroController decides when, and whether, the background controller is created.
   */
  private final Provider<BackgroundSynchroController> backgroundSynchroControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Stores the providers without calling any of them. Building the factory therefore creates no
   * dependency; a failure in a provider appears only when get() runs.
   */
  public SynchroController_Factory(
      Provider<Logger> loggerProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<BackgroundSynchroController> backgroundSynchroControllerProvider,
      Provider<Context> contextProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.andamanEhrServiceProvider = andamanEhrServiceProvider;
    this.backgroundSynchroControllerProvider = backgroundSynchroControllerProvider;
    this.contextProvider = contextProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.timingControllerProvider = timingControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public SynchroController get() {
    // Evaluates the arguments left to right, so providers are resolved in declaration order. A
    // provider that throws stops the build before SynchroController is constructed.
    return newInstance(
        loggerProvider.get(),
        andamanEhrServiceProvider.get(),
        DoubleCheck.lazy(backgroundSynchroControllerProvider),
        contextProvider.get(),
        deviceControllerProvider.get(),
        eventBusProvider.get(),
        fileEntryControllerProvider.get(),
        inOutEntryControllerProvider.get(),
        preferenceControllerProvider.get(),
        timingControllerProvider.get(),
        translationsControllerProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor. It takes the same eleven providers
   * in the same order.
   */
  public static SynchroController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<BackgroundSynchroController> backgroundSynchroControllerProvider,
      Provider<Context> contextProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new SynchroController_Factory(loggerProvider, andamanEhrServiceProvider, backgroundSynchroControllerProvider, contextProvider, deviceControllerProvider, eventBusProvider, fileEntryControllerProvider, inOutEntryControllerProvider, preferenceControllerProvider, timingControllerProvider, translationsControllerProvider);
  }

  /**
   * Takes already-resolved dependencies, plus the Lazy for the background controller. This lets
   * callers that already hold these values build a SynchroController without providers.
   */
  public static SynchroController newInstance(Logger logger, AndamanEhrService andamanEhrService,
      Lazy<BackgroundSynchroController> backgroundSynchroController, Context context,
      DeviceController deviceController, EventBus eventBus,
      FileEntryController fileEntryController, InOutEntryController inOutEntryController,
      PreferenceController preferenceController, TimingController timingController,
      TranslationsController translationsController) {
    // Passes the arguments positionally. If SynchroController's constructor parameters change
    // order or type, this call and both signatures above must change with it.
    return new SynchroController(logger, andamanEhrService, backgroundSynchroController, context, deviceController, eventBus, fileEntryController, inOutEntryController, preferenceController, timingController, translationsController);
  }
}
