/*
 * Fills the dependency fields of an AmiBaseController from twenty javax.inject Provider objects
 * that are handed in once through create or the constructor and kept for reuse. Each call to
 * injectMembers walks the providers in a fixed order and hands each result to a public static
 * setter that writes one field. Fifteen dependencies are fetched at once with Provider.get(). Five
 * are wrapped with Dagger's DoubleCheck.lazy, so they are only created when the target first calls
 * get() on its Lazy field. The static setters can also be called one by one to set a single field
 * without building an injector.
 */
package com.mirovan.android.datamodel.controllers;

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

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * One injector can serve many AmiBaseController instances, because it keeps only providers and
 * holds no per-instance state.
 */
public final class AmiBaseController_MembersInjector
    implements MembersInjector<AmiBaseController> {
  /**
   * Every provider field is final and is only read inside injectMembers, so the set of sources
   * cannot change after construction.
   */
  private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiNamespaceController> amiNamespaceControllerProvider;

  /**
   * Typed with the AmiRefController from this same package, so the short name here refers to a
   * different class from the fully qualified one in the next field.
   */
  private final Provider<AmiRefController> oldAmiRefControllerProvider;

  /**
   * The library's AmiRefController is spelled out in full because the short name already belongs
   * to the same-package class above; both are injected side by side into separate fields.
   */
  private final Provider<com.mirovan.android.library.datamodel.controllers.AmiRefController> amiRefControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<QualifierController> qualifierControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  /**
   * Stores each provider without a null check, so a null provider goes unnoticed here and only
   * fails with a NullPointerException when injectMembers calls it.
   */
  public AmiBaseController_MembersInjector(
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

  /**
   * Static factory with the same twenty parameters in the same order as the constructor; swapping
   * two providers of the same type here would compile but fill the wrong fields.
   */
  public static MembersInjector<AmiBaseController> create(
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
    return new AmiBaseController_MembersInjector(a7ItemDTOControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiControllerProvider, amiDictControllerProvider, amiNamespaceControllerProvider, oldAmiRefControllerProvider, amiRefControllerProvider, fileEntryControllerProvider, identifierControllerProvider, markerControllerProvider, notificationControllerProvider, preferenceControllerProvider, qualifierControllerProvider, tamiControllerProvider, timingControllerProvider, timedTrackedEntityControllerProvider, translationsControllerProvider, unitSystemControllerProvider);
  }

  @Override
  public void injectMembers(AmiBaseController instance) {
    // Eager: get() is called now, so whatever the provider returns at this moment is stored
    // directly.
    injectA7ItemDTOController(instance, a7ItemDTOControllerProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first get() on the Lazy calls the provider
    // and caches the result, and later calls return that same object. A new wrapper is made on
    // every injectMembers call, so the caching holds per AmiBaseController instance; whether two
    // instances share one controller depends only on the provider.
    injectAmiContainerCacheController(instance, DoubleCheck.lazy(amiContainerCacheControllerProvider));
    // Lazy as well, so no AmiContainerController is built during injection; the first use in
    // AmiBaseController triggers it.
    injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    // Eager, unlike the cache controller two lines up, so this one is built during injection.
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiNamespaceController(instance, amiNamespaceControllerProvider.get());
    // Both AmiRefController types are fetched eagerly and one after the other; the old one comes
    // first.
    injectOldAmiRefController(instance, oldAmiRefControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectIdentifierController(instance, identifierControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    // NotificationController is one of the five deferred dependencies; it is not built until the
    // target calls get() on it.
    injectNotificationController(instance, DoubleCheck.lazy(notificationControllerProvider));
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectQualifierController(instance, qualifierControllerProvider.get());
    // Deferred through its own DoubleCheck wrapper, independent of the other Lazy fields, so
    // creating one does not create the others.
    injectTamiController(instance, DoubleCheck.lazy(tamiControllerProvider));
    // Timing is deferred too, while TimedTrackedEntityController on the next line is fetched
    // eagerly.
    injectTimingController(instance, DoubleCheck.lazy(timingControllerProvider));
    injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
    // The unit system controller is set last, so any provider that fails earlier in the sequence
    // leaves this field untouched.
    injectUnitSystemController(instance, unitSystemControllerProvider.get());
  }

  /**
   * Writes the field directly with no checks. The field therefore has to be visible from this
   * package, and passing null simply stores null.
   */
  public static void injectA7ItemDTOController(AmiBaseController instance,
      A7ItemDTOController a7ItemDTOController) {
    instance.a7ItemDTOController = a7ItemDTOController;
  }

  /**
   * Takes a Lazy rather than the controller itself, matching the Lazy type of the target field; a
   * caller supplying its own Lazy decides how and when the value is created.
   */
  public static void injectAmiContainerCacheController(AmiBaseController instance,
      Lazy<AmiContainerCacheController> amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(AmiBaseController instance,
      Lazy<AmiContainerController> amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerLazyCacheController(AmiBaseController instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiController(AmiBaseController instance,
      AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(AmiBaseController instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiNamespaceController(AmiBaseController instance,
      AmiNamespaceController amiNamespaceController) {
    instance.amiNamespaceController = amiNamespaceController;
  }

  public static void injectOldAmiRefController(AmiBaseController instance,
      AmiRefController oldAmiRefController) {
    // Sets the field named oldAmiRefController with the same-package AmiRefController type, not
    // the library one.
    instance.oldAmiRefController = oldAmiRefController;
  }

  public static void injectAmiRefController(AmiBaseController instance,
      com.mirovan.android.library.datamodel.controllers.AmiRefController amiRefController) {
    // Assigns the library AmiRefController to a different field from the old one, so both
    // references exist on the instance together.
    instance.amiRefController = amiRefController;
  }

  public static void injectFileEntryController(AmiBaseController instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectIdentifierController(AmiBaseController instance,
      IdentifierController identifierController) {
    instance.identifierController = identifierController;
  }

  public static void injectMarkerController(AmiBaseController instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectNotificationController(AmiBaseController instance,
      Lazy<NotificationController> notificationController) {
    // Stores the Lazy handle only; no NotificationController exists until the instance calls get()
    // on it.
    instance.notificationController = notificationController;
  }

  public static void injectPreferenceController(AmiBaseController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectQualifierController(AmiBaseController instance,
      QualifierController qualifierController) {
    instance.qualifierController = qualifierController;
  }

  public static void injectTamiController(AmiBaseController instance,
      Lazy<TamiController> tamiController) {
    // The same Lazy object passed in here is the one the instance keeps, so any caching comes from
    // the Lazy given by the caller.
    instance.tamiController = tamiController;
  }

  public static void injectTimingController(AmiBaseController instance,
      Lazy<TimingController> timingController) {
    instance.timingController = timingController;
  }

  public static void injectTimedTrackedEntityController(AmiBaseController instance,
      TimedTrackedEntityController timedTrackedEntityController) {
    instance.timedTrackedEntityController = timedTrackedEntityController;
  }

  public static void injectTranslationsController(AmiBaseController instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  public static void injectUnitSystemController(AmiBaseController instance,
      UnitSystemController unitSystemController) {
    // Like every setter here, a plain field write that replaces any earlier value, so calling it
    // again after injectMembers overwrites the injected controller.
    instance.unitSystemController = unitSystemController;
  }
}
