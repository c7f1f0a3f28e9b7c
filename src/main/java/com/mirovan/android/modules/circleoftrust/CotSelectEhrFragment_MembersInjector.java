/*
 * Fills the dependency fields of a CotSelectEhrFragment from eight providers. The providers are
 * captured once at construction, and each injectMembers call asks every provider for a value and
 * hands it to the fragment. The first four go through AndamanFragment_MembersInjector, for the
 * fields the fragment shares with other screens; the last four go through this class's static
 * setters, which assign the fragment's own fields directly. Values are fetched on every call, so
 * whether two fragments share an instance depends on how each provider is scoped.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CotSelectEhrFragment_MembersInjector implements MembersInjector<CotSelectEhrFragment> {
  /**
   * Each provider field is final and set once in the constructor, and get() is only called inside
   * injectMembers, never at construction.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  /**
   * Only stores the providers without calling them, so building the injector does no lookup work.
   */
  public CotSelectEhrFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  /**
   * Static factory that forwards its eight providers, in the same order, to the constructor and
   * adds nothing beyond construction.
   */
  public static MembersInjector<CotSelectEhrFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new CotSelectEhrFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, preferenceControllerProvider, registrarControllerProvider);
  }

  @Override
  public void injectMembers(CotSelectEhrFragment instance) {
    // Base-class fields are filled before the fragment's own ones; each get() may return a new or
    // a shared object depending on the provider's scope.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
  }

  /**
   * Each static setter writes straight into one fragment field, so that field must be visible from
   * this package; a setter can be used on its own to set one dependency without touching the
   * others.
   */
  public static void injectAmiContainerCacheController(CotSelectEhrFragment instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(CotSelectEhrFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectPreferenceController(CotSelectEhrFragment instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRegistrarController(CotSelectEhrFragment instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }
}
