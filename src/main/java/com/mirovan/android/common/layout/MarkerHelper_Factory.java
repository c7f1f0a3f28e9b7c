/*
 * Builds MarkerHelper objects for Dagger by taking each of its six collaborators from a Provider
 * and passing them to the MarkerHelper constructor. The providers are stored once at construction,
 * and get() resolves all of them at call time before delegating to newInstance. create() is the
 * static way to build the factory from providers, while newInstance() skips providers and takes
 * ready dependencies.
 */
package com.mirovan.android.common.layout;

import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.ValueCategoriesController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkerHelper_Factory implements Factory<MarkerHelper> {
  /**
   * One Provider per MarkerHelper constructor parameter; the fields are final and only read in
   * get().
   */
  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<MarkerValueReplacer> markerValueReplacerProvider;

  private final Provider<TimingController> timingControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ValueCategoriesController> valueCategoriesControllerProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a dependency is first requested when
   * get() runs.
   */
  public MarkerHelper_Factory(
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerValueReplacer> markerValueReplacerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ValueCategoriesController> valueCategoriesControllerProvider) {
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.markerValueReplacerProvider = markerValueReplacerProvider;
    this.timingControllerProvider = timingControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.valueCategoriesControllerProvider = valueCategoriesControllerProvider;
  }

  @Override
  public MarkerHelper get() {
    // Each call asks every provider again and then builds a fresh MarkerHelper through
    // newInstance, so this method itself never caches a result. The argument order mirrors the
    // MarkerHelper constructor: amiRef, marker, replacer, timing, translations, categories.
    return newInstance(
        amiRefControllerProvider.get(),
        markerControllerProvider.get(),
        markerValueReplacerProvider.get(),
        timingControllerProvider.get(),
        translationsControllerProvider.get(),
        valueCategoriesControllerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory wrapping the same six
   * providers.
   */
  public static MarkerHelper_Factory create(
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerValueReplacer> markerValueReplacerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ValueCategoriesController> valueCategoriesControllerProvider) {
    return new MarkerHelper_Factory(
        amiRefControllerProvider,
        markerControllerProvider,
        markerValueReplacerProvider,
        timingControllerProvider,
        translationsControllerProvider,
        valueCategoriesControllerProvider);
  }

  /**
   * Constructs MarkerHelper directly from resolved dependencies, giving get() and any other caller
   * a single construction path.
   */
  public static MarkerHelper newInstance(
      AmiRefController amiRefController,
      MarkerController markerController,
      MarkerValueReplacer markerValueReplacer,
      TimingController timingController,
      TranslationsController translationsController,
      ValueCategoriesController valueCategoriesController) {
    return new MarkerHelper(
        amiRefController,
        markerController,
        markerValueReplacer,
        timingController,
        translationsController,
        valueCategoriesController);
  }
}
