/*
 * Injects all dependencies of the details fragment from seven Providers held as fields.
 * injectMembers first fills the four fields declared by the base fragment through the base
 * injector's static helpers. It then fills the fragment's own three controllers through this
 * class's static helpers, asking each provider for an instance at the moment of injection. The
 * static helpers assign the fields directly and can also be called on their own with a ready
 * instance.
 */
package com.mirovan.android.modules.inout.synchro;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.modules.patients.DebugInfoController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InOutEntryDetailsFragment_MembersInjector
    implements MembersInjector<InOutEntryDetailsFragment> {
  /**
   * One provider per injected field; the first four serve fields declared by the base fragment.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<DebugInfoController> debugInfoControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  /**
   * Only stores the providers; no instance is obtained until injectMembers runs.
   */
  public InOutEntryDetailsFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<DebugInfoController> debugInfoControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.debugInfoControllerProvider = debugInfoControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.inOutEntryHistoryControllerProvider = inOutEntryHistoryControllerProvider;
  }

  /**
   * Forwards the seven providers to the constructor in the same order.
   */
  public static MembersInjector<InOutEntryDetailsFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<DebugInfoController> debugInfoControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider) {
    return new InOutEntryDetailsFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, debugInfoControllerProvider, inOutEntryControllerProvider, inOutEntryHistoryControllerProvider);
  }

  @Override
  public void injectMembers(InOutEntryDetailsFragment instance) {
    // Base-class fields are filled first (logger, showcase, translations, views creator), in the
    // order their providers were given.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // Then come the fragment's own controllers. Whether each get() returns a new or a shared
    // instance depends on how that provider is bound.
    injectDebugInfoController(instance, debugInfoControllerProvider.get());
    injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
  }

  /**
   * Writes the field directly, replacing any earlier value; the two helpers below work the same
   * way.
   */
  public static void injectDebugInfoController(InOutEntryDetailsFragment instance,
      DebugInfoController debugInfoController) {
    instance.debugInfoController = debugInfoController;
  }

  public static void injectInOutEntryController(InOutEntryDetailsFragment instance,
      InOutEntryController inOutEntryController) {
    instance.inOutEntryController = inOutEntryController;
  }

  public static void injectInOutEntryHistoryController(InOutEntryDetailsFragment instance,
      InOutEntryHistoryController inOutEntryHistoryController) {
    instance.inOutEntryHistoryController = inOutEntryHistoryController;
  }
}
