/*
 * Dagger members injector for CotSearchUserFragment that fills six fields from the providers given
 * at construction. Four of them belong to the AndamanFragment base: logger, showcase controller,
 * translations controller and views creator. Those are set through that class's static injectors.
 * The context service and user controller are set through the two static methods here, which
 * assign the fields directly.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CotSearchUserFragment_MembersInjector implements MembersInjector<CotSearchUserFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  /**
   * Holds providers, not instances, so every injectMembers call draws values according to each
   * provider's scope.
   */
  public CotSearchUserFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<CotSearchUserFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider) {
    return new CotSearchUserFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, contextServiceProvider, andamanUserControllerProvider);
  }

  @Override
  public void injectMembers(CotSearchUserFragment instance) {
    // Base-class fields are filled before the subclass's own: logger, showcase, translations and
    // views creator, then context service and user controller. A throwing provider leaves the
    // remaining fields unset.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
  }

  /**
   * Assigns only the context service field, leaving the others untouched.
   */
  public static void injectContextService(CotSearchUserFragment instance,
      AndamanContextService contextService) {
    instance.contextService = contextService;
  }

  /**
   * Same pattern for the user controller, which the fragment uses to build unmanaged user objects
   * and the adapter.
   */
  public static void injectAndamanUserController(CotSearchUserFragment instance,
      AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }
}
