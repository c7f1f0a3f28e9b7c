/*
 * Fills the injected fields of a CotFragment from eight Providers. injectMembers first passes the
 * logger, showcase, translations and views-creator values to the static setters of
 * AndamanFragment_MembersInjector. It then assigns the context service, user controller, event bus
 * and synchro controller straight to the fragment's fields through this class's own static
 * setters. Each injectMembers call asks every Provider once, so whether the fragment gets a shared
 * or a fresh object depends on the Provider.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CotFragment_MembersInjector implements MembersInjector<CotFragment> {
  /**
   * Providers are stored unresolved, so no dependency is obtained until injectMembers runs, and
   * one injector can fill many fragments.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SynchroController> synchroControllerProvider;

  /**
   * Stores the Providers as given, with no null check; a null Provider only fails later, when
   * injectMembers calls get on it.
   */
  public CotFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SynchroController> synchroControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.synchroControllerProvider = synchroControllerProvider;
  }

  /**
   * Static factory that only forwards its eight Providers to the constructor; each parameter has
   * its own type, so swapping two arguments does not compile.
   */
  public static MembersInjector<CotFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SynchroController> synchroControllerProvider) {
    return new CotFragment_MembersInjector(
        loggerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        viewsCreatorProvider,
        contextServiceProvider,
        andamanUserControllerProvider,
        eventBusProvider,
        synchroControllerProvider);
  }

  @Override
  public void injectMembers(CotFragment instance) {
    // The four fields handled by AndamanFragment_MembersInjector are set first, then the four this
    // class writes itself. If a Provider throws, the sequence stops there and every later field
    // keeps its old value, which is null on a fresh fragment.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSynchroController(instance, synchroControllerProvider.get());
  }

  /**
   * These static setters write the fragment field directly, with no null check. injectMembers uses
   * them, and each can also be called alone to set a single field.
   */
  public static void injectContextService(
      CotFragment instance, AndamanContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectAndamanUserController(
      CotFragment instance, AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  /**
   * Passing null stores null; nothing here rejects it.
   */
  public static void injectEventBus(CotFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSynchroController(
      CotFragment instance, SynchroController synchroController) {
    instance.synchroController = synchroController;
  }
}
