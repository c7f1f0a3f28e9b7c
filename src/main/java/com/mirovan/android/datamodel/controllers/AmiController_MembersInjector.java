/*
 * Fills the dependency fields of an AmiController through the Dagger MembersInjector contract,
 * from nine providers held for the injector's lifetime. injectMembers reads each provider and
 * passes the result to a matching static inject method, which writes one field on the target. Five
 * fields receive Dagger Lazy wrappers and four receive instances fetched at once, so which
 * dependencies are built during injection depends on which path a field takes.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds providers only, not resolved objects, so one injector can fill any number of AmiController
 * instances and each call reads the providers afresh.
 */
public final class AmiController_MembersInjector implements MembersInjector<AmiController> {
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  /**
   * Fully qualified because the library type shares the simple name AmiController with the class
   * being injected in this package, and an import would clash.
   */
  private final Provider<com.mirovan.android.library.datamodel.controllers.AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  /**
   * Stores the providers as given; nothing is resolved here, so a provider that fails only does so
   * later, inside injectMembers.
   */
  public AmiController_MembersInjector(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<com.mirovan.android.library.datamodel.controllers.AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; callers must keep that order,
   * since several parameters are Provider types a swap would not always catch.
   */
  public static MembersInjector<AmiController> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<com.mirovan.android.library.datamodel.controllers.AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    return new AmiController_MembersInjector(amiBaseControllerProvider, amiControllerProvider, amiDictControllerProvider, amiRefControllerProvider, identifierControllerProvider, markerControllerProvider, tamiControllerProvider, translationsControllerProvider, unitSystemControllerProvider);
  }

  @Override
  public void injectMembers(AmiController instance) {
    // DoubleCheck.lazy wraps the provider so the first get() on the Lazy calls it once and later
    // calls return the cached object; a new wrapper is made per injectMembers call, so that cache
    // belongs to this one instance.
    injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    // Unlike the Lazy fields, this get() runs now, so the library AmiController is obtained during
    // injection and any failure in providing it surfaces here.
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    injectAmiRefController(instance, DoubleCheck.lazy(amiRefControllerProvider));
    // The identifier, translations and unit system controllers are likewise fetched eagerly,
    // making these four the dependencies that must be providable before the target is usable.
    injectIdentifierController(instance, identifierControllerProvider.get());
    injectMarkerController(instance, DoubleCheck.lazy(markerControllerProvider));
    injectTamiController(instance, DoubleCheck.lazy(tamiControllerProvider));
    injectTranslationsController(instance, translationsControllerProvider.get());
    injectUnitSystemController(instance, unitSystemControllerProvider.get());
  }

  /**
   * Writes the field directly, so the target field must be accessible from this package and not
   * final; the same holds for every inject method below.
   */
  public static void injectAmiBaseController(AmiController instance,
      Lazy<AmiBaseController> amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  /**
   * Takes the resolved library controller rather than a Lazy, matching the eager get() in
   * injectMembers.
   */
  public static void injectAmiController(AmiController instance,
      com.mirovan.android.library.datamodel.controllers.AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(AmiController instance,
      Lazy<AmiDictController> amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiRefController(AmiController instance,
      Lazy<AmiRefController> amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectIdentifierController(AmiController instance,
      IdentifierController identifierController) {
    instance.identifierController = identifierController;
  }

  public static void injectMarkerController(AmiController instance,
      Lazy<MarkerController> markerController) {
    instance.markerController = markerController;
  }

  public static void injectTamiController(AmiController instance,
      Lazy<TamiController> tamiController) {
    instance.tamiController = tamiController;
  }

  public static void injectTranslationsController(AmiController instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  public static void injectUnitSystemController(AmiController instance,
      UnitSystemController unitSystemController) {
    // Assigns whatever it is given, including null, with no check; the field keeps that value
    // until something writes it again.
    instance.unitSystemController = unitSystemController;
  }
}
