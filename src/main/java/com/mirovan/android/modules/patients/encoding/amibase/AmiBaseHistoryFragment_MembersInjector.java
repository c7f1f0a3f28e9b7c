/*
 * Supplies an AmiBaseHistoryFragment with its dependencies through Dagger's MembersInjector
 * contract. Ten Provider fields are set by the constructor, or by the static create factory with
 * the same arguments, and nothing is resolved until injectMembers runs. That call asks each
 * provider once. The first four values go to inherited fields through
 * AndamanFragment_MembersInjector's helpers, and the last six go into the fragment's own fields
 * through the static inject methods below. Those methods can also be called alone, for example to
 * place a single test double.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Immutable after construction, so one instance can inject any number of fragments.
 */
public final class AmiBaseHistoryFragment_MembersInjector implements MembersInjector<AmiBaseHistoryFragment> {
  /**
   * Each Provider is asked anew per injection, so its binding's scope decides whether fragments
   * share an instance.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * Only stores the providers; the arguments are positional and must keep this order.
   */
  public AmiBaseHistoryFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  /**
   * Same parameter order as the constructor, returned under the MembersInjector interface.
   */
  public static MembersInjector<AmiBaseHistoryFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new AmiBaseHistoryFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiDictControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerControllerProvider, amiBaseControllerProvider, surveyControllerProvider, tamiControllerProvider);
  }

  @Override
  public void injectMembers(AmiBaseHistoryFragment instance) {
    // The inherited logger, showcase, translations and views-creator fields are filled first,
    // through the base injector's helpers.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // Then the fragment's own six @Inject fields, each from a fresh get() call.
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectSurveyController(instance, surveyControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
  }

  /**
   * Plain field writes with no null check: passing null leaves the field null.
   */
  public static void injectAmiDictController(AmiBaseHistoryFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiContainerLazyCacheController(AmiBaseHistoryFragment instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiContainerController(AmiBaseHistoryFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiBaseController(AmiBaseHistoryFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectSurveyController(AmiBaseHistoryFragment instance,
      SurveyController surveyController) {
    instance.surveyController = surveyController;
  }

  public static void injectTamiController(AmiBaseHistoryFragment instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }
}
