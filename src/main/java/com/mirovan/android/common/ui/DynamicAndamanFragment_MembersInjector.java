/*
 * Fills the injected fields of the dynamic fragment from providers. The injection method first
 * sets the four fields declared on the parent fragment through the parent's static helpers. It
 * then sets the four controllers declared here. Each provider is asked for a value once per
 * injection. The static setters each assign one field and can be called without an injector
 * instance.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicAndamanFragment_MembersInjector implements MembersInjector<DynamicAndamanFragment> {
  /**
   * One provider per injected field, in the same order as the constructor and factory parameters.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<FilterController> filterControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * Only stores the providers. No provider is asked for a value until injectMembers runs.
   */
  public DynamicAndamanFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.filterControllerProvider = filterControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  /**
   * Static factory that takes the same eight providers in the same order and simply calls the
   * constructor.
   */
  public static MembersInjector<DynamicAndamanFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new DynamicAndamanFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiControllerProvider, filterControllerProvider, registrarControllerProvider, tamiControllerProvider);
  }

  /**
   * Parent fields are set before this class's fields, so the logger and translations are ready
   * before any controller is stored.
   */
  @Override
  public void injectMembers(DynamicAndamanFragment instance) {
    // Delegates to the parent's injector helpers, so the parent's field handling is written in one
    // place only.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectFilterController(instance, filterControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
  }

  /**
   * Each setter writes straight to the protected field and does no null check, so a null from a
   * provider is stored as is.
   */
  public static void injectAmiController(DynamicAndamanFragment instance,
      AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectFilterController(DynamicAndamanFragment instance,
      FilterController filterController) {
    instance.filterController = filterController;
  }

  public static void injectRegistrarController(DynamicAndamanFragment instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectTamiController(DynamicAndamanFragment instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }
}
