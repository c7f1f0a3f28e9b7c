/*
 * Dagger factory that builds AmiController. get() calls the constructor with the Context, then
 * sets each injected field through AmiController_MembersInjector. Collaborators that AmiController
 * holds as Lazy are wrapped with DoubleCheck.lazy, so they are resolved on first use and then
 * cached. The rest are taken from their providers at once during get(). Each get() call on this
 * factory creates a new AmiController.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiController_Factory implements Factory<AmiController> {
  /**
   * One provider per constructor argument or injected field of AmiController; the parameter order
   * below must match create().
   */
  private final Provider<Context> contextProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<com.mirovan.android.library.datamodel.controllers.AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  public AmiController_Factory(
      Provider<Context> contextProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<com.mirovan.android.library.datamodel.controllers.AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.contextProvider = contextProvider;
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

  @Override
  public AmiController get() {
    // The constructor runs first so that every injected field is set on a built instance.
    AmiController instance = newInstance(contextProvider.get());
    // Lazy-typed fields get DoubleCheck.lazy wrappers; calling provider.get() here would resolve
    // these controllers eagerly.
    AmiController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    // Plain fields get a provider result resolved immediately.
    AmiController_MembersInjector.injectAmiController(instance, amiControllerProvider.get());
    AmiController_MembersInjector.injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    AmiController_MembersInjector.injectAmiRefController(instance, DoubleCheck.lazy(amiRefControllerProvider));
    AmiController_MembersInjector.injectIdentifierController(instance, identifierControllerProvider.get());
    AmiController_MembersInjector.injectMarkerController(instance, DoubleCheck.lazy(markerControllerProvider));
    AmiController_MembersInjector.injectTamiController(instance, DoubleCheck.lazy(tamiControllerProvider));
    AmiController_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AmiController_MembersInjector.injectUnitSystemController(instance, unitSystemControllerProvider.get());
    return instance;
  }

  /**
   * Static entry point used to build the factory; it passes the providers straight to the
   * constructor in the same order.
   */
  public static AmiController_Factory create(
      Provider<Context> contextProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<com.mirovan.android.library.datamodel.controllers.AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    return new AmiController_Factory(contextProvider, amiBaseControllerProvider, amiControllerProvider, amiDictControllerProvider, amiRefControllerProvider, identifierControllerProvider, markerControllerProvider, tamiControllerProvider, translationsControllerProvider, unitSystemControllerProvider);
  }

  /**
   * Builds the instance with only the Context; the injected fields are still unset until get()
   * fills them.
   */
  public static AmiController newInstance(Context context) {
    return new AmiController(context);
  }
}
