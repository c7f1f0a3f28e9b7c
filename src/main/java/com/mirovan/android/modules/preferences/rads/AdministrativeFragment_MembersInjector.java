/*
 * Populates every injectable field of AdministrativeFragment from Dagger providers. The fifteen
 * providers are captured once, by the constructor or the create factory. Each injectMembers call
 * then asks every provider for a value and stores it on the fragment. The first four values
 * (logger, showcase controller, translations controller, views creator) belong to the
 * AndamanFragment base class and go through its injector helpers. The other eleven are assigned by
 * the static setters below, which write the fragment's own fields directly.
 */
package com.mirovan.android.modules.preferences.rads;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Dagger's MembersInjector contract for the fragment. It only injects fields and never
 * constructs the fragment, so the instance must already exist before injectMembers is called.
 */
public final class AdministrativeFragment_MembersInjector
    implements MembersInjector<AdministrativeFragment> {
  /**
   * The provider fields hold factories, not values, so nothing is resolved until injectMembers
   * runs. Whether repeated calls yield the same object depends on how each binding is scoped in
   * the component.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<SelectionListItemController> selectionListItemControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * Stores each provider without checking it. A null provider is accepted here and only surfaces
   * as a NullPointerException when injectMembers calls its get method. Every parameter has a
   * distinct Provider type, so passing arguments in the wrong order fails to compile rather than
   * mixing up fields.
   */
  public AdministrativeFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<SelectionListItemController> selectionListItemControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.selectionListItemControllerProvider = selectionListItemControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It adds no logic beyond
   * calling it.
   */
  public static MembersInjector<AdministrativeFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<SelectionListItemController> selectionListItemControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    // Returns a new injector on each call. The provider objects themselves are shared by every
    // injector built from the same arguments.
    return new AdministrativeFragment_MembersInjector(
        loggerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        viewsCreatorProvider,
        amiBaseControllerProvider,
        amiContainerControllerProvider,
        amiContainerCacheControllerProvider,
        amiContainerLazyCacheControllerProvider,
        amiDictControllerProvider,
        deviceControllerProvider,
        eventBusProvider,
        markerControllerProvider,
        registrarControllerProvider,
        selectionListItemControllerProvider,
        tamiControllerProvider);
  }

  /**
   * Resolves providers in order and assigns each result immediately. If one get call throws, the
   * fields before it are already set and the rest stay untouched.
   */
  @Override
  public void injectMembers(AdministrativeFragment instance) {
    // Inherited fields are assigned through AndamanFragment_MembersInjector, which sits in the
    // base class's package, rather than directly from here.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // Each of the remaining eleven assignments goes through a static setter that writes one field
    // and reads nothing else, so their relative order has no effect on the result.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectSelectionListItemController(instance, selectionListItemControllerProvider.get());
    // Nothing here checks the resolved values. A provider that returns null leaves the matching
    // fragment field null after injection.
    injectTamiController(instance, tamiControllerProvider.get());
  }

  /**
   * Public and static, so a single field can be set without building an injector. Each setter
   * assigns directly to the fragment's field, which therefore has to stay accessible from this
   * package.
   */
  public static void injectAmiBaseController(
      AdministrativeFragment instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerController(
      AdministrativeFragment instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerCacheController(
      AdministrativeFragment instance, AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerLazyCacheController(
      AdministrativeFragment instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiDictController(
      AdministrativeFragment instance, AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectDeviceController(
      AdministrativeFragment instance, DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  /**
   * The greenrobot bus from the provider goes straight into the fragment's eventBus field. No
   * registration with the bus happens at injection time.
   */
  public static void injectEventBus(AdministrativeFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMarkerController(
      AdministrativeFragment instance, MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectRegistrarController(
      AdministrativeFragment instance, RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectSelectionListItemController(
      AdministrativeFragment instance,
      SelectionListItemController selectionListItemController) {
    instance.selectionListItemController = selectionListItemController;
  }

  public static void injectTamiController(
      AdministrativeFragment instance, TamiController tamiController) {
    instance.tamiController = tamiController;
  }
}
