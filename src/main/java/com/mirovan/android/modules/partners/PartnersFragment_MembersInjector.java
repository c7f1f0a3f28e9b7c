/*
 * Sets a PartnersFragment's injected fields from twelve providers. The constructor or create
 * stores the providers, and injectMembers later pulls one value from each. The four fields
 * declared in AndamanFragment go through that class's injector, and the eight declared in
 * PartnersFragment go through the static setters here, each of which writes the field directly.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.network.controllers.PartnersService;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PartnersFragment_MembersInjector implements MembersInjector<PartnersFragment> {
  /**
   * Providers for the four fields declared in AndamanFragment: the logger, showcase controller,
   * translations controller and views creator.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GoogleFitController> googleFitControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<IEHRController> iEHRControllerProvider;

  private final Provider<DemoIEHRController> demoIEHRControllerProvider;

  private final Provider<PartnersService> partnersServiceProvider;

  private final Provider<SynchroController> synchroControllerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers calls get.
   */
  public PartnersFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider, Provider<EventBus> eventBusProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<IEHRController> iEHRControllerProvider,
      Provider<DemoIEHRController> demoIEHRControllerProvider,
      Provider<PartnersService> partnersServiceProvider,
      Provider<SynchroController> synchroControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.dynamicLinkHandlerProvider = dynamicLinkHandlerProvider;
    this.eventBusProvider = eventBusProvider;
    this.googleFitControllerProvider = googleFitControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.iEHRControllerProvider = iEHRControllerProvider;
    this.demoIEHRControllerProvider = demoIEHRControllerProvider;
    this.partnersServiceProvider = partnersServiceProvider;
    this.synchroControllerProvider = synchroControllerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; a mismatch in order would
   * assign the wrong provider, since several share no type check beyond their generic parameter.
   */
  public static MembersInjector<PartnersFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider, Provider<EventBus> eventBusProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<IEHRController> iEHRControllerProvider,
      Provider<DemoIEHRController> demoIEHRControllerProvider,
      Provider<PartnersService> partnersServiceProvider,
      Provider<SynchroController> synchroControllerProvider) {
    return new PartnersFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, dynamicLinkHandlerProvider, eventBusProvider, googleFitControllerProvider, guiDictControllerProvider, iEHRControllerProvider, demoIEHRControllerProvider, partnersServiceProvider, synchroControllerProvider);
  }

  /**
   * Base class fields are set first, then this class's fields; every call to this method calls get
   * on each provider once, so scoping decides whether instances are shared.
   */
  @Override
  public void injectMembers(PartnersFragment instance) {
    // Delegates to AndamanFragment's injector because these fields belong to the base class.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // Each setter below writes one protected field of the fragment, which this class can reach
    // because both share a package.
    injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectGoogleFitController(instance, googleFitControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectIEHRController(instance, iEHRControllerProvider.get());
    injectDemoIEHRController(instance, demoIEHRControllerProvider.get());
    injectPartnersService(instance, partnersServiceProvider.get());
    injectSynchroController(instance, synchroControllerProvider.get());
  }

  /**
   * Static so the field can be set directly, for example with a test double, without building the
   * whole injector.
   */
  public static void injectDynamicLinkHandler(PartnersFragment instance,
      DynamicLinkHandler dynamicLinkHandler) {
    instance.dynamicLinkHandler = dynamicLinkHandler;
  }

  /**
   * Sets the bus that the fragment registers with in initFragment; it must be set before that
   * call.
   */
  public static void injectEventBus(PartnersFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Used by the fragment for the disconnect dialog and passed to the section adapter.
   */
  public static void injectGoogleFitController(PartnersFragment instance,
      GoogleFitController googleFitController) {
    instance.googleFitController = googleFitController;
  }

  public static void injectGuiDictController(PartnersFragment instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  /**
   * Both record controllers, real and demo, are passed into the section adapter when it is built.
   */
  public static void injectIEHRController(PartnersFragment instance,
      IEHRController iEHRController) {
    instance.iEHRController = iEHRController;
  }

  public static void injectDemoIEHRController(PartnersFragment instance,
      DemoIEHRController demoIEHRController) {
    instance.demoIEHRController = demoIEHRController;
  }

  /**
   * Sets the service field; the fragment's shown code stores it but does not call it.
   */
  public static void injectPartnersService(PartnersFragment instance,
      PartnersService partnersService) {
    instance.partnersService = partnersService;
  }

  /**
   * Passed to the section adapter together with the logger and event bus.
   */
  public static void injectSynchroController(PartnersFragment instance,
      SynchroController synchroController) {
    instance.synchroController = synchroController;
  }
}
