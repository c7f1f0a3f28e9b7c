/*
 * Injects six dependency fields into an existing AmiContainerLazyCacheController, following
 * Dagger's MembersInjector contract. injectMembers resolves the Logger and PreferenceController
 * providers immediately. It passes the base, dictionary, conceptual-data and Tami controllers as
 * Lazy handles that call their providers only on first get().
 * AmiContainerLazyCacheController_Factory also calls the public static setters after constructing
 * the object itself, so the object is filled the same way only while both paths apply the same
 * lazy/eager split.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AmiContainerLazyCacheController_MembersInjector implements
    MembersInjector<AmiContainerLazyCacheController> {
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  /**
   * Supplies a CodeableConceptController, which ends up in the field named
   * conceptualDataController.
   */
  private final Provider<CodeableConceptController> conceptualDataControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public AmiContainerLazyCacheController_MembersInjector(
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

  public static MembersInjector<AmiContainerLazyCacheController> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<CodeableConceptController> conceptualDataControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new AmiContainerLazyCacheController_MembersInjector(amiBaseControllerProvider, amiDictControllerProvider, conceptualDataControllerProvider, loggerProvider, preferenceControllerProvider, tamiControllerProvider);
  }

  /**
   * Fields are written in this order, so if the logger provider throws, the three Lazy fields
   * before it are already set while the preference and Tami fields are not.
   */
  @Override
  public void injectMembers(AmiContainerLazyCacheController instance) {
    // DoubleCheck.lazy defers the base controller: its provider is called on the first Lazy.get(),
    // and that result is returned on later calls.
    injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    injectConceptualDataController(instance, DoubleCheck.lazy(conceptualDataControllerProvider));
    // Called now rather than wrapped, so a logger is present as soon as injection returns.
    injectLogger(instance, loggerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectTamiController(instance, DoubleCheck.lazy(tamiControllerProvider));
  }

  /**
   * Writes the field directly, so the target must declare it non-private within this package; the
   * Lazy is stored exactly as passed.
   */
  public static void injectAmiBaseController(AmiContainerLazyCacheController instance,
      Lazy<AmiBaseController> amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiDictController(AmiContainerLazyCacheController instance,
      Lazy<AmiDictController> amiDictController) {
    instance.amiDictController = amiDictController;
  }

  /**
   * The parameter is a CodeableConceptController handle, stored in the conceptualDataController
   * field.
   */
  public static void injectConceptualDataController(AmiContainerLazyCacheController instance,
      Lazy<CodeableConceptController> conceptualDataController) {
    instance.conceptualDataController = conceptualDataController;
  }

  /**
   * Takes the logger itself rather than a Lazy, matching the eager get() in injectMembers and in
   * the factory.
   */
  public static void injectLogger(AmiContainerLazyCacheController instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPreferenceController(AmiContainerLazyCacheController instance,
      PreferenceController preferenceController) {
    // Stores the preference controller that was resolved eagerly, so it is in place as soon as
    // injection returns.
    instance.preferenceController = preferenceController;
  }

  public static void injectTamiController(AmiContainerLazyCacheController instance,
      Lazy<TamiController> tamiController) {
    instance.tamiController = tamiController;
  }
}
