/*
 * Builds AlarmController instances in two steps. The logger goes to the constructor, then the
 * seven @Inject fields are set through AlarmController_MembersInjector's static methods. Each
 * get() call constructs and fills a new controller from the providers' current values.
 * AmiBaseController is wrapped in DoubleCheck.lazy so it is resolved on first use rather than
 * during construction. All providers are positional, so their order must match the constructor
 * parameters.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmController_Factory implements Factory<AlarmController> {
  /**
   * The providers are only stored here and read in get(), so creating the factory resolves no
   * dependency.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<MarkerValueReplacer> markerValueReplacerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public AlarmController_Factory(
      Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerValueReplacer> markerValueReplacerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.markerValueReplacerProvider = markerValueReplacerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public AlarmController get() {
    // Construction must come first, because each injector method writes into an existing instance.
    AlarmController instance = newInstance(loggerProvider.get());
    // DoubleCheck.lazy defers the AmiBaseController lookup to the first get() on the Lazy and
    // returns that same object on later calls, so it is not resolved while the controller is being
    // built.
    AlarmController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    // The remaining six dependencies are resolved eagerly, one provider call each, in this fixed
    // order.
    AlarmController_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    AlarmController_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    AlarmController_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider.get());
    AlarmController_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    AlarmController_MembersInjector.injectMarkerValueReplacer(instance, markerValueReplacerProvider.get());
    AlarmController_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Static shorthand that is equivalent to calling the constructor with the same eight providers
   * in the same order.
   */
  public static AlarmController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerValueReplacer> markerValueReplacerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new AlarmController_Factory(loggerProvider, amiBaseControllerProvider, amiDictControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerControllerProvider, markerControllerProvider, markerValueReplacerProvider, translationsControllerProvider);
  }

  /**
   * Runs only the constructor. The returned controller's injected fields stay unset until the
   * members injector or get() fills them.
   */
  public static AlarmController newInstance(Logger logger) {
    return new AlarmController(logger);
  }
}
