/*
 * Fills an AmiBaseTimingFragment's dependencies from six providers. injectMembers first hands the
 * logger, showcase, translations and views-creator values to the AndamanFragment setters. It then
 * sets the two fields declared for the timing screen through the static setters below, which write
 * the fields directly and can also be called alone.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the AndamanFragment members, then the base and timing controllers of the timing screen.
 */
public final class AmiBaseTimingFragment_MembersInjector implements MembersInjector<AmiBaseTimingFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  /**
   * The providers are only stored here; none is called until injectMembers runs.
   */
  public AmiBaseTimingFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<TimingController> timingControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.timingControllerProvider = timingControllerProvider;
  }

  /**
   * Static entry point that does nothing more than call the constructor with the same six
   * providers.
   */
  public static MembersInjector<AmiBaseTimingFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<TimingController> timingControllerProvider) {
    return new AmiBaseTimingFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiBaseControllerProvider, timingControllerProvider);
  }

  @Override
  public void injectMembers(AmiBaseTimingFragment instance) {
    // The AndamanFragment fields are set before the timing fields, so every inherited dependency
    // is already in place by the time amiBaseController and timingController are written.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // Each get() runs at injection time, so whether the fragment receives a fresh or a shared
    // controller depends on how the provider was built.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectTimingController(instance, timingControllerProvider.get());
  }

  /**
   * Writes the field directly, which requires the field to stay visible from this package rather
   * than private.
   */
  public static void injectAmiBaseController(AmiBaseTimingFragment instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  /**
   * Same direct write as above, for the timing controller; nothing checks the value for null.
   */
  public static void injectTimingController(AmiBaseTimingFragment instance, TimingController timingController) {
    instance.timingController = timingController;
  }
}
