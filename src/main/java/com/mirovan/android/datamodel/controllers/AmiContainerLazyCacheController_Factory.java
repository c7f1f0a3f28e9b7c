/*
 * Builds AmiContainerLazyCacheController objects for Dagger. get() calls the no-argument
 * constructor and then fills six fields through the static setters of
 * AmiContainerLazyCacheController_MembersInjector, using the same lazy/eager split as that
 * injector. The logger and preference controller are requested from their providers on every
 * get(). The base, dictionary, conceptual-data and Tami controllers are handed over as Lazy
 * handles and requested only on first use.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiContainerLazyCacheController_Factory implements
    Factory<AmiContainerLazyCacheController> {
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<CodeableConceptController> conceptualDataControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  public AmiContainerLazyCacheController_Factory(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<CodeableConceptController> conceptualDataControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.conceptualDataControllerProvider = conceptualDataControllerProvider;
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  /**
   * Each call constructs a new object, and none is kept here. Fields are set in a fixed order, so
   * if the logger or preference provider throws, no object is returned.
   */
  @Override
  public AmiContainerLazyCacheController get() {
    AmiContainerLazyCacheController instance = newInstance();
    // Wrapping in a Lazy means this provider, like the other three wrapped ones, is not called
    // while the object is being built.
    AmiContainerLazyCacheController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    AmiContainerLazyCacheController_MembersInjector.injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    AmiContainerLazyCacheController_MembersInjector.injectConceptualDataController(instance, DoubleCheck.lazy(conceptualDataControllerProvider));
    // Called now, so the logger is in place before the instance is returned.
    AmiContainerLazyCacheController_MembersInjector.injectLogger(instance, loggerProvider.get());
    AmiContainerLazyCacheController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    AmiContainerLazyCacheController_MembersInjector.injectTamiController(instance, DoubleCheck.lazy(tamiControllerProvider));
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static AmiContainerLazyCacheController_Factory create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<CodeableConceptController> conceptualDataControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new AmiContainerLazyCacheController_Factory(amiBaseControllerProvider, amiDictControllerProvider, conceptualDataControllerProvider, loggerProvider, preferenceControllerProvider, tamiControllerProvider);
  }

  /**
   * Returns an instance without any of the six fields injected; a caller using it directly must
   * inject them, as get() does.
   */
  public static AmiContainerLazyCacheController newInstance() {
    return new AmiContainerLazyCacheController();
  }
}
