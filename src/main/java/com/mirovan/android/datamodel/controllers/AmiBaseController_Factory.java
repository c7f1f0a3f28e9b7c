/*
 * Dagger factory that builds AmiBaseController. Each get() creates a new controller from the
 * context and then injects twenty collaborators, one from each stored provider. Fifteen
 * collaborators are resolved right away by calling get() on their provider. Five are wrapped by
 * DoubleCheck.lazy and resolved only on first use: the container cache, container, notification,
 * tami and timing controllers. The constructor and create only store providers, so nothing is
 * built until get() runs.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiBaseController_Factory implements Factory<AmiBaseController> {
  /**
   * The only provider passed to the constructor; the other twenty feed field injection.
   */
  private final Provider<Context> contextProvider;
  private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;
  /**
   * Wrapped in DoubleCheck.lazy by get(), so this provider is called only when the controller
   * first reads the value.
   */
  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;
  private final Provider<AmiContainerController> amiContainerControllerProvider;
  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;
  private final Provider<AmiController> amiControllerProvider;
  private final Provider<AmiDictController> amiDictControllerProvider;
  private final Provider<AmiNamespaceController> amiNamespaceControllerProvider;
  /**
   * This package's AmiRefController, injected as the old ref controller.
   */
  private final Provider<AmiRefController> oldAmiRefControllerProvider;
  /**
   * The library's AmiRefController; it shares the simple name with the previous field's type,
   * hence the fully qualified name.
   */
  private final Provider<com.mirovan.android.library.datamodel.controllers.AmiRefController> amiRefControllerProvider;
  private final Provider<FileEntryController> fileEntryControllerProvider;
  private final Provider<IdentifierController> identifierControllerProvider;
  private final Provider<MarkerController> markerControllerProvider;
  /**
   * Also wrapped in DoubleCheck.lazy in get().
   */
  private final Provider<NotificationController> notificationControllerProvider;
  private final Provider<PreferenceController> preferenceControllerProvider;
  private final Provider<QualifierController> qualifierControllerProvider;
  /**
   * Resolved lazily, like the notification and timing providers.
   */
  private final Provider<TamiController> tamiControllerProvider;
  private final Provider<TimingController> timingControllerProvider;
  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;
  private final Provider<TranslationsController> translationsControllerProvider;
  private final Provider<UnitSystemController> unitSystemControllerProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory builds no
   * controllers.
   */
  public AmiBaseController_Factory(
      Provider<Context> contextProvider,
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<AmiRefController> oldAmiRefControllerProvider,
      Provider<com.mirovan.android.library.datamodel.controllers.AmiRefController> amiRefControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.contextProvider = contextProvider;
    this.a7ItemDTOControllerProvider = a7ItemDTOControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiNamespaceControllerProvider = amiNamespaceControllerProvider;
    this.oldAmiRefControllerProvider = oldAmiRefControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.qualifierControllerProvider = qualifierControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.timingControllerProvider = timingControllerProvider;
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  @Override
  public AmiBaseController get() {
    // The constructor runs before any field below is set, so it cannot use these collaborators.
    AmiBaseController instance = newInstance(contextProvider.get());
    // A plain get() resolves the dependency now. Whether the same instance is shared between
    // controllers depends on the provider's binding.
    AmiBaseController_MembersInjector.injectA7ItemDTOController(instance, a7ItemDTOControllerProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get() and caches
    // the result under double-checked locking. Each controller receives its own Lazy.
    AmiBaseController_MembersInjector.injectAmiContainerCacheController(instance, DoubleCheck.lazy(amiContainerCacheControllerProvider));
    AmiBaseController_MembersInjector.injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    AmiBaseController_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    AmiBaseController_MembersInjector.injectAmiController(instance, amiControllerProvider.get());
    AmiBaseController_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    AmiBaseController_MembersInjector.injectAmiNamespaceController(instance, amiNamespaceControllerProvider.get());
    // The same-package AmiRefController goes to the old field; the library one follows on the next
    // line.
    AmiBaseController_MembersInjector.injectOldAmiRefController(instance, oldAmiRefControllerProvider.get());
    AmiBaseController_MembersInjector.injectAmiRefController(instance, amiRefControllerProvider.get());
    AmiBaseController_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    AmiBaseController_MembersInjector.injectIdentifierController(instance, identifierControllerProvider.get());
    AmiBaseController_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    AmiBaseController_MembersInjector.injectNotificationController(instance, DoubleCheck.lazy(notificationControllerProvider));
    AmiBaseController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    AmiBaseController_MembersInjector.injectQualifierController(instance, qualifierControllerProvider.get());
    // Lazy, resolved only on first use.
    AmiBaseController_MembersInjector.injectTamiController(instance, DoubleCheck.lazy(tamiControllerProvider));
    // Lazy, resolved only on first use.
    AmiBaseController_MembersInjector.injectTimingController(instance, DoubleCheck.lazy(timingControllerProvider));
    AmiBaseController_MembersInjector.injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    AmiBaseController_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AmiBaseController_MembersInjector.injectUnitSystemController(instance, unitSystemControllerProvider.get());
    // Every injected field has been set by the time the controller is returned.
    return instance;
  }

  /**
   * Same as the constructor; each call returns a new factory holding the given providers.
   */
  public static AmiBaseController_Factory create(
      Provider<Context> contextProvider,
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<AmiRefController> oldAmiRefControllerProvider,
      Provider<com.mirovan.android.library.datamodel.controllers.AmiRefController> amiRefControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    return new AmiBaseController_Factory(contextProvider, a7ItemDTOControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiControllerProvider, amiDictControllerProvider, amiNamespaceControllerProvider, oldAmiRefControllerProvider, amiRefControllerProvider, fileEntryControllerProvider, identifierControllerProvider, markerControllerProvider, notificationControllerProvider, preferenceControllerProvider, qualifierControllerProvider, tamiControllerProvider, timingControllerProvider, timedTrackedEntityControllerProvider, translationsControllerProvider, unitSystemControllerProvider);
  }

  /**
   * Builds the controller from the context alone without injecting anything. Code that uses it
   * directly gets the twenty collaborator fields unset.
   */
  public static AmiBaseController newInstance(Context context) {
    return new AmiBaseController(context);
  }
}
