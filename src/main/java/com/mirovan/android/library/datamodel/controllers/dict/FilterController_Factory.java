/*
 * Builds FilterController instances for Dagger. The logger is passed to the constructor right
 * away, and the five controller dependencies are then set on the new object as Dagger Lazy
 * wrappers through the static setters of FilterController_MembersInjector. The factory itself only
 * holds Providers, and nothing is resolved until get() runs.
 */
package com.mirovan.android.library.datamodel.controllers.dict;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterController_Factory implements Factory<FilterController> {
  /**
   * Resolved eagerly in get(), unlike the other five providers, because the logger is a
   * constructor argument.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  public FilterController_Factory(Provider<Logger> loggerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  @Override
  public FilterController get() {
    // The constructor runs before any field is injected, so FilterController's constructor sees
    // the five Lazy fields as null and cannot use them.
    FilterController instance = newInstance(loggerProvider.get());
    // DoubleCheck.lazy wraps the provider so that its get() is called at most once per Lazy, on
    // first access, and the result is cached. Each call to this get() makes new wrappers, so two
    // FilterController instances never share a Lazy.
    FilterController_MembersInjector.injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    FilterController_MembersInjector.injectAmiContainerLazyCacheController(instance, DoubleCheck.lazy(amiContainerLazyCacheControllerProvider));
    FilterController_MembersInjector.injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    FilterController_MembersInjector.injectMarkerController(instance, DoubleCheck.lazy(markerControllerProvider));
    FilterController_MembersInjector.injectTamiController(instance, DoubleCheck.lazy(tamiControllerProvider));
    return instance;
  }

  /**
   * Static entry point for the component wiring; it does the same as calling the constructor.
   */
  public static FilterController_Factory create(Provider<Logger> loggerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new FilterController_Factory(loggerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, markerControllerProvider, tamiControllerProvider);
  }

  /**
   * Returns an object with only the logger set. A caller using this directly must inject the Lazy
   * fields itself, for example through FilterController_MembersInjector.
   */
  public static FilterController newInstance(Logger logger) {
    return new FilterController(logger);
  }
}
