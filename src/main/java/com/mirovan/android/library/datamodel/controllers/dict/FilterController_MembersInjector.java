/*
 * Fills the five lazily resolved controller fields of an existing FilterController. injectMembers
 * wraps each stored Provider in a fresh Dagger Lazy and passes it to one static setter per field.
 * FilterController_Factory calls the same static setters right after constructing the object, so
 * both paths leave the instance in the same state. The setters write the fields directly, which
 * needs those fields to be visible within this package.
 */
package com.mirovan.android.library.datamodel.controllers.dict;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Never touches the logger, which reaches FilterController only through its constructor.
 */
public final class FilterController_MembersInjector implements MembersInjector<FilterController> {
  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  public FilterController_MembersInjector(Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  /**
   * Static entry point for the component wiring; it does the same as the constructor.
   */
  public static MembersInjector<FilterController> create(Provider<AmiContainerController> amiContainerControllerProvider, Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider, Provider<AmiDictController> amiDictControllerProvider, Provider<MarkerController> markerControllerProvider, Provider<TamiController> tamiControllerProvider) {
    return new FilterController_MembersInjector(amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, markerControllerProvider, tamiControllerProvider);
  }

  /**
   * Overwrites whatever the five fields already hold. Calling it twice replaces them with new Lazy
   * wrappers, and each new wrapper resolves its provider again on first use.
   */
  @Override
  public void injectMembers(FilterController instance) {
    // The order of these calls does not change the result, because each call writes a separate
    // field and no provider is resolved here.
    injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    injectAmiContainerLazyCacheController(instance, DoubleCheck.lazy(amiContainerLazyCacheControllerProvider));
    injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    injectMarkerController(instance, DoubleCheck.lazy(markerControllerProvider));
    injectTamiController(instance, DoubleCheck.lazy(tamiControllerProvider));
  }

  /**
   * This is a plain assignment with no null check, so passing null leaves the field null until
   * FilterController first uses it.
   */
  public static void injectAmiContainerController(FilterController instance,
      Lazy<AmiContainerController> amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerLazyCacheController(FilterController instance,
      Lazy<AmiContainerLazyCacheController> amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiDictController(FilterController instance,
      Lazy<AmiDictController> amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectMarkerController(FilterController instance,
      Lazy<MarkerController> markerController) {
    instance.markerController = markerController;
  }

  public static void injectTamiController(FilterController instance,
      Lazy<TamiController> tamiController) {
    instance.tamiController = tamiController;
  }
}
