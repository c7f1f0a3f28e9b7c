package com.mirovan.android.modules.help;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.modules.patients.DebugInfoController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a HelpFragment's fields: four dependencies declared on AndamanFragment, set through
 * AndamanFragment_MembersInjector's static setters, plus the DebugInfoController that HelpFragment
 * declares itself. Each injectMembers call takes one value from every stored provider, and none is
 * wrapped in Lazy, so all five are resolved at injection time. The setters do not depend on each
 * other, so their order is free. Only the DebugInfoController setter lives here, public and
 * static, so other code can set that one field on its own.
 */
public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<DebugInfoController> debugInfoControllerProvider;

  public HelpFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<DebugInfoController> debugInfoControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.debugInfoControllerProvider = debugInfoControllerProvider;
  }

  public static MembersInjector<HelpFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<DebugInfoController> debugInfoControllerProvider) {
    return new HelpFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, debugInfoControllerProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // Base-class fields are set through AndamanFragment_MembersInjector, whose setters can reach
    // the fields declared in that class.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // Sets the only field this subclass adds; without it the help screen's click handlers and menu
    // listener would have no DebugInfoController to call.
    injectDebugInfoController(instance, debugInfoControllerProvider.get());
  }

  public static void injectDebugInfoController(HelpFragment instance,
      DebugInfoController debugInfoController) {
    // A direct assignment that needs the protected field to be visible from this package.
    instance.debugInfoController = debugInfoController;
  }
}
