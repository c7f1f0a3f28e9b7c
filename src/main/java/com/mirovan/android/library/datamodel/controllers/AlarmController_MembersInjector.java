/*
 * Fills the @Inject fields of an AlarmController that has already been constructed. injectMembers
 * reads each of the seven providers once per call and passes the values to the static inject
 * methods. Those methods assign the protected fields directly, which works because this class
 * shares the controller's package. AmiBaseController is the only dependency passed as a Lazy,
 * built with DoubleCheck.lazy, so it is resolved on first use and cached; the others are resolved
 * immediately. The factory's get() calls the same static methods in the same order.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AlarmController_MembersInjector implements MembersInjector<AlarmController> {
  /**
   * Providers are kept unresolved until injectMembers runs. One injector can therefore fill
   * several instances, each receiving whatever the providers return at that moment.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<MarkerValueReplacer> markerValueReplacerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public AlarmController_MembersInjector(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerValueReplacer> markerValueReplacerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.markerValueReplacerProvider = markerValueReplacerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector, so callers depend on nothing but
   * injectMembers.
   */
  public static MembersInjector<AlarmController> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerValueReplacer> markerValueReplacerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new AlarmController_MembersInjector(amiBaseControllerProvider, amiDictControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerControllerProvider, markerControllerProvider, markerValueReplacerProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(AlarmController instance) {
    // A new Lazy is made for each injected instance. Two controllers filled by this injector share
    // an AmiBaseController only if the provider itself returns the same object.
    injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    // Each provider.get() here resolves its dependency immediately, in the listed order, before
    // the next field is set.
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectMarkerValueReplacer(instance, markerValueReplacerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Each static setter overwrites its field unconditionally, null included, and does nothing else.
   * Calling it again replaces the earlier value.
   */
  public static void injectAmiBaseController(AlarmController instance,
      Lazy<AmiBaseController> amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  /**
   * Sets the dictionary controller that createActionIntentHelper uses to look up the Tami for the
   * alarm's ami.
   */
  public static void injectAmiDictController(AlarmController instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  /**
   * Sets the cache controller that getAmiBaseFromIntent uses to fetch the latest ami by tami and
   * multi id.
   */
  public static void injectAmiContainerLazyCacheController(AlarmController instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  /**
   * Sets the controller that getAmiBaseFromIntent uses to resolve an ehr id into a container.
   */
  public static void injectAmiContainerController(AlarmController instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  /**
   * Sets the controller that getMessageAlarm uses to find the reminder marker on a Tami.
   */
  public static void injectMarkerController(AlarmController instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  /**
   * Sets the replacer that getMessageAlarm uses to turn the marker's raw value into the message
   * text.
   */
  public static void injectMarkerValueReplacer(AlarmController instance,
      MarkerValueReplacer markerValueReplacer) {
    instance.markerValueReplacer = markerValueReplacer;
  }

  /**
   * Sets the source of the title, message and action-label texts that AlarmController puts on
   * notifications.
   */
  public static void injectTranslationsController(AlarmController instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
