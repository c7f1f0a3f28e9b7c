/*
 * Fills an IEhrLoginFragment's dependencies from six providers. injectMembers first sets the four
 * fields shared with AndamanFragment through AndamanFragment_MembersInjector's static methods. It
 * then sets the two fields declared in IEhrLoginFragment through this class's own static methods,
 * taking a value from each provider at that moment.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IEhrLoginFragment_MembersInjector implements MembersInjector<IEhrLoginFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<IEHRController> iehrControllerProvider;

  private final Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public IEhrLoginFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider, Provider<IEHRController> iehrControllerProvider,
      Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.iehrControllerProvider = iehrControllerProvider;
    this.iEhrPatientSummaryControllerProvider = iEhrPatientSummaryControllerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it does nothing beyond
   * creating the injector.
   */
  public static MembersInjector<IEhrLoginFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider, Provider<IEHRController> iehrControllerProvider,
      Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider) {
    return new IEhrLoginFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, iehrControllerProvider, iEhrPatientSummaryControllerProvider);
  }

  @Override
  public void injectMembers(IEhrLoginFragment instance) {
    // The base fields come first: logger, showcase controller, translations controller and views
    // creator live in AndamanFragment, and its own injector performs those assignments.
    com.mirovan.android.common.ui.AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    com.mirovan.android.common.ui.AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    com.mirovan.android.common.ui.AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    com.mirovan.android.common.ui.AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // The two fields of IEhrLoginFragment itself follow. Provider.get is called once per field on
    // every injection, so each injection receives whatever the provider returns at that time.
    injectIehrController(instance, iehrControllerProvider.get());
    injectIEhrPatientSummaryController(instance, iEhrPatientSummaryControllerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the same package as
   * IEhrLoginFragment; being static, it needs no injector instance.
   */
  public static void injectIehrController(IEhrLoginFragment instance,
      IEHRController iehrController) {
    instance.iehrController = iehrController;
  }

  public static void injectIEhrPatientSummaryController(IEhrLoginFragment instance,
      IEhrPatientSummaryController iEhrPatientSummaryController) {
    instance.iEhrPatientSummaryController = iEhrPatientSummaryController;
  }
}
