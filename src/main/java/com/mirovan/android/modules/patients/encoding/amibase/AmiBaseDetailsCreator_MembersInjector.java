/*
 * Fills the seventeen dependency fields of an AmiBaseDetailsCreator from javax.inject providers,
 * implementing Dagger's MembersInjector for that type. The providers are captured once, through
 * the constructor or the static create factory, and kept for the injector's lifetime. Each
 * injectMembers call asks every provider for a value and passes it to a matching public static
 * setter, which writes one field of the target. The setters need no injector instance, so any one
 * of them can be called on its own to set a single field.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.layout.ami.AmiLayoutItemVisibilityHelper;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.modules.patients.encoding.EncodingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiBaseDetailsCreator_MembersInjector implements MembersInjector<AmiBaseDetailsCreator> {
  /**
   * Providers are kept rather than the values they return, so each injectMembers call draws from
   * them again; whether that yields a new object or a shared one depends on how the provider was
   * bound, not on this class.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;

  private final Provider<AmiLayoutItemVisibilityHelper> amiLayoutItemVisibilityHelperProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<FilterController> filterControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<UserPrefController> userPrefControllerProvider;

  /**
   * Stores each provider unchanged, with no null check; a null provider shows up only later, as a
   * NullPointerException when injectMembers calls get() on it. Every parameter has a distinct
   * Provider type argument, so passing two of them in swapped order fails to compile rather than
   * wiring the wrong field.
   */
  public AmiBaseDetailsCreator_MembersInjector(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider,
      Provider<AmiLayoutItemVisibilityHelper> amiLayoutItemVisibilityHelperProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider, Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    // Only assignments happen here and no provider is invoked, so building the injector cannot
    // fail because a dependency is not yet available.
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiLayoutItemFactoryProvider = amiLayoutItemFactoryProvider;
    this.amiLayoutItemVisibilityHelperProvider = amiLayoutItemVisibilityHelperProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.filterControllerProvider = filterControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.userPrefControllerProvider = userPrefControllerProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order and returns
   * the result typed as the MembersInjector interface, so callers depend on the interface and not
   * on this concrete class.
   */
  public static MembersInjector<AmiBaseDetailsCreator> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider,
      Provider<AmiLayoutItemVisibilityHelper> amiLayoutItemVisibilityHelperProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider, Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    // Arguments are positional and must stay in the constructor's order; adding a dependency means
    // adding it in the same place in both parameter lists.
    return new AmiBaseDetailsCreator_MembersInjector(amiBaseControllerProvider,
        amiControllerProvider, amiContainerControllerProvider, amiDictControllerProvider,
        amiLayoutItemFactoryProvider, amiLayoutItemVisibilityHelperProvider,
        amiRefControllerProvider, andamanUserControllerProvider, encodingControllerProvider,
        filterControllerProvider, guiDictControllerProvider, loggerProvider,
        markerControllerProvider, registrarControllerProvider, tamiControllerProvider,
        translationsControllerProvider, userPrefControllerProvider);
  }

  /**
   * Calls get() on each provider once and assigns the result before asking the next, so the fields
   * are filled in the order listed. If a provider throws, the fields after it keep their previous
   * values and the instance is left partly filled. Calling this again overwrites every field with
   * newly obtained values. A null instance fails with a NullPointerException at the first setter,
   * after amiBaseControllerProvider.get() has already run.
   */
  @Override
  public void injectMembers(AmiBaseDetailsCreator instance) {
    // get() runs here, at injection time, not when the injector was built, so a provider that
    // cannot supply a value fails on this call.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiLayoutItemFactory(instance, amiLayoutItemFactoryProvider.get());
    injectAmiLayoutItemVisibilityHelper(instance, amiLayoutItemVisibilityHelperProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectFilterController(instance, filterControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
    injectUserPrefController(instance, userPrefControllerProvider.get());
  }

  /**
   * Writes the field directly, so AmiBaseDetailsCreator must keep amiBaseController visible within
   * this package; making it private would stop this line compiling. A null argument is stored as
   * it is, without a check.
   */
  public static void injectAmiBaseController(AmiBaseDetailsCreator instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiController(AmiBaseDetailsCreator instance,
      AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiContainerController(AmiBaseDetailsCreator instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiDictController(AmiBaseDetailsCreator instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiLayoutItemFactory(AmiBaseDetailsCreator instance,
      AmiLayoutItemFactory amiLayoutItemFactory) {
    instance.amiLayoutItemFactory = amiLayoutItemFactory;
  }

  public static void injectAmiLayoutItemVisibilityHelper(AmiBaseDetailsCreator instance,
      AmiLayoutItemVisibilityHelper amiLayoutItemVisibilityHelper) {
    instance.amiLayoutItemVisibilityHelper = amiLayoutItemVisibilityHelper;
  }

  public static void injectAmiRefController(AmiBaseDetailsCreator instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectAndamanUserController(AmiBaseDetailsCreator instance,
      AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectEncodingController(AmiBaseDetailsCreator instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectFilterController(AmiBaseDetailsCreator instance,
      FilterController filterController) {
    instance.filterController = filterController;
  }

  public static void injectGuiDictController(AmiBaseDetailsCreator instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  /**
   * Like every setter here this is a plain field write with no other effect, so calling it twice
   * just leaves the second logger in place.
   */
  public static void injectLogger(AmiBaseDetailsCreator instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectMarkerController(AmiBaseDetailsCreator instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectRegistrarController(AmiBaseDetailsCreator instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectTamiController(AmiBaseDetailsCreator instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  public static void injectTranslationsController(AmiBaseDetailsCreator instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  /**
   * Last setter injectMembers calls; once it returns, all seventeen fields hold values taken from
   * their providers during that call.
   */
  public static void injectUserPrefController(AmiBaseDetailsCreator instance,
      UserPrefController userPrefController) {
    instance.userPrefController = userPrefController;
  }
}
