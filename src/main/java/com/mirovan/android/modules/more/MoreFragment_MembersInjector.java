/*
 * Fills in MoreFragment's injected fields from Dagger providers. Six providers are held: four
 * serve fields declared in AndamanFragment and two serve this fragment's own controllers.
 * injectMembers calls get on each provider once per injection, so whether an instance is shared or
 * new depends on how that binding is scoped. The two static helpers assign the fragment's
 * protected fields directly, which works because they share the fragment's package.
 */
package com.mirovan.android.modules.more;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector so the component can inject an existing MoreFragment
 * instance rather than construct one.
 */
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public MoreFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order, which must
   * match the parameter types since they are positional.
   */
  public static MembersInjector<MoreFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new MoreFragment_MembersInjector(
        loggerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        viewsCreatorProvider,
        guiDictControllerProvider,
        registrarControllerProvider);
  }

  /**
   * The superclass fields (logger, showcase, translations, views creator) are set first, then this
   * fragment's two controllers.
   */
  @Override
  public void injectMembers(MoreFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
  }

  /**
   * Assigns the field directly, so any caller can set or replace the controller without running
   * the full injection.
   */
  public static void injectGuiDictController(MoreFragment instance, GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectRegistrarController(MoreFragment instance, RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }
}
