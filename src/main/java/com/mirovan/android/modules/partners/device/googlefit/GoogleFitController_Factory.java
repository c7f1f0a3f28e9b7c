/*
 * Builds GoogleFitController instances for dependency injection. It holds one Provider per
 * constructor argument, and get() pulls a value from each provider and hands them, in constructor
 * order, to newInstance, which calls the constructor.
 */
package com.mirovan.android.modules.partners.device.googlefit;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GoogleFitController_Factory implements Factory<GoogleFitController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GoogleFitImportInserter> googleFitImportInserterProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Only stores the providers; nothing is resolved here, so no dependency is obtained until get()
   * runs.
   */
  public GoogleFitController_Factory(
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GoogleFitImportInserter> googleFitImportInserterProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.googleFitImportInserterProvider = googleFitImportInserterProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public GoogleFitController get() {
    // Resolves all five providers on every call, and this factory keeps no instance of its own, so
    // each call constructs a new controller.
    return newInstance(
        loggerProvider.get(),
        preferenceControllerProvider.get(),
        eventBusProvider.get(),
        googleFitImportInserterProvider.get(),
        translationsControllerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static GoogleFitController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GoogleFitImportInserter> googleFitImportInserterProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new GoogleFitController_Factory(loggerProvider, preferenceControllerProvider, eventBusProvider, googleFitImportInserterProvider, translationsControllerProvider);
  }

  public static GoogleFitController newInstance(Logger logger,
      PreferenceController preferenceController, EventBus eventBus,
      Object googleFitImportInserter,
      TranslationsController translationsController) {
    // The inserter parameter is typed Object and cast back here, so passing anything that is not a
    // GoogleFitImportInserter compiles but throws ClassCastException at this line.
    return new GoogleFitController(logger, preferenceController, eventBus, (GoogleFitImportInserter) googleFitImportInserter, translationsController);
  }
}
