/*
 * Fills the dependency fields of a PartnershipScenarioFragment from eight providers that are
 * stored at construction time. injectMembers calls get once on each provider per injection and
 * hands the values out in a fixed order. Logger, showcase, translations and views creator go
 * through the base-fragment injector, and the PDF controller goes through the opt-in fragment
 * injector. Only the event bus, the scenario controller and the registrar controller are written
 * by this class. Each static inject method assigns exactly one field, so other injectors can reuse
 * them for the same fragment type.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.modules.optin.OptInFragment_MembersInjector;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PartnershipScenarioFragment_MembersInjector implements MembersInjector<PartnershipScenarioFragment> {
  /**
   * Each provider is final and set once in the constructor. This class never calls a provider
   * before injectMembers runs, so a fragment has none of these values until it has been injected.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<PdfController> pdfControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PartnershipScenarioController> partnershipScenarioControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  public PartnershipScenarioFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider, Provider<PdfController> pdfControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PartnershipScenarioController> partnershipScenarioControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.pdfControllerProvider = pdfControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.partnershipScenarioControllerProvider = partnershipScenarioControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  /**
   * Returns a new injector over the given providers without calling any of them. The argument
   * order matches the constructor one for one.
   */
  public static MembersInjector<PartnershipScenarioFragment> create(
      Provider<Logger> loggerProvider, Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider, Provider<PdfController> pdfControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PartnershipScenarioController> partnershipScenarioControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new PartnershipScenarioFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, pdfControllerProvider, eventBusProvider, partnershipScenarioControllerProvider, registrarControllerProvider);
  }

  @Override
  public void injectMembers(PartnershipScenarioFragment instance) {
    // Fields are filled in order: inherited base-fragment fields first, then the opt-in level
    // field, then this fragment's own three fields. Each get call may hand back a fresh or a
    // shared instance, depending on how that provider is bound.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // The PDF controller field belongs to the opt-in fragment level, so its setter is borrowed
    // from that injector rather than defined here.
    OptInFragment_MembersInjector.injectPdfController(instance, pdfControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectPartnershipScenarioController(instance, partnershipScenarioControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
  }

  public static void injectEventBus(PartnershipScenarioFragment instance, EventBus eventBus) {
    // These are plain field writes, so the fragment fields must stay visible from this package;
    // making them private would stop this code from compiling.
    instance.eventBus = eventBus;
  }

  public static void injectPartnershipScenarioController(PartnershipScenarioFragment instance,
      PartnershipScenarioController partnershipScenarioController) {
    instance.partnershipScenarioController = partnershipScenarioController;
  }

  public static void injectRegistrarController(PartnershipScenarioFragment instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }
}
