/*
 * Fills an AmiBasePickerFragment's injected fields from one Provider per dependency. injectMembers
 * calls get() on each provider. It passes the logger, showcase controller, translations controller
 * and views creator to AndamanFragment_MembersInjector for the base-class fields, then assigns the
 * five controllers declared on the fragment itself. The static inject methods assign single fields
 * directly, which works because those fields are protected and this class is in the fragment's
 * package.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiBasePickerFragment_MembersInjector implements MembersInjector<AmiBasePickerFragment> {
  /**
   * Each provider is kept for the injector's lifetime and queried on every injectMembers call, so
   * one injector can fill many fragments.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AmiBasePickerFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AmiBasePickerFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new AmiBasePickerFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiBaseControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, tamiControllerProvider);
  }

  @Override
  public void injectMembers(AmiBasePickerFragment instance) {
    // Base-class fields are set first through the base injector, then the fragment's own; get() is
    // called in the constructor's parameter order.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // These fields stay null on the fragment until this runs, and initFragment, getAbstractTami
    // and onItemClick depend on them.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
  }

  /**
   * Sets the field with no null check, so a null controller is stored as is; the other
   * single-field setters below behave the same way.
   */
  public static void injectAmiBaseController(AmiBasePickerFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerController(AmiBasePickerFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerLazyCacheController(AmiBasePickerFragment instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiDictController(AmiBasePickerFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectTamiController(AmiBasePickerFragment instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }
}
