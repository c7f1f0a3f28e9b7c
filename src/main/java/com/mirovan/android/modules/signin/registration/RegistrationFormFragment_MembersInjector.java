/*
 * Fills a RegistrationFormFragment's dependencies for Dagger. injectMembers first sets the logger,
 * showcase controller, translations controller and views creator through the base fragment's
 * injector. It then sets the fragment's own dictionary, event bus, registrar login, selection list
 * item and vc fields. Each provider is asked once per injectMembers call, so the binding's scope
 * decides whether instances are shared. The static inject methods each write one field and need no
 * instance of this class.
 */
package com.mirovan.android.modules.signin.registration;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one provider per injected field, including two ViewsCreator providers: one for the base
 * class field and one for vc.
 */
public final class RegistrationFormFragment_MembersInjector
    implements MembersInjector<RegistrationFormFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RegistrarLoginController> registrarLoginControllerProvider;

  private final Provider<SelectionListItemController> selectionListItemControllerProvider;

  private final Provider<ViewsCreator> vcProvider;

  /**
   * Stores the providers without calling them; values are fetched only in injectMembers.
   */
  public RegistrationFormFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RegistrarLoginController> registrarLoginControllerProvider,
      Provider<SelectionListItemController> selectionListItemControllerProvider,
      Provider<ViewsCreator> vcProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.registrarLoginControllerProvider = registrarLoginControllerProvider;
    this.selectionListItemControllerProvider = selectionListItemControllerProvider;
    this.vcProvider = vcProvider;
  }

  /**
   * Factory taking the same nine providers in the same order as the constructor. The order matters
   * because viewsCreatorProvider and vcProvider share a type, so swapping them would still
   * compile.
   */
  public static MembersInjector<RegistrationFormFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RegistrarLoginController> registrarLoginControllerProvider,
      Provider<SelectionListItemController> selectionListItemControllerProvider,
      Provider<ViewsCreator> vcProvider) {
    return new RegistrationFormFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiDictControllerProvider, eventBusProvider, registrarLoginControllerProvider, selectionListItemControllerProvider, vcProvider);
  }

  @Override
  public void injectMembers(RegistrationFormFragment instance) {
    // Base-class fields are set first, through the parent's static setters, and the subclass
    // fields after them.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // Each field gets its own get() call; with an unscoped binding each injection receives a new
    // instance.
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRegistrarLoginController(instance, registrarLoginControllerProvider.get());
    injectSelectionListItemController(instance, selectionListItemControllerProvider.get());
    // vc takes its value from its own provider, independent of the base class views creator.
    injectVc(instance, vcProvider.get());
  }

  public static void injectAmiDictController(RegistrationFormFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectEventBus(RegistrationFormFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectRegistrarLoginController(RegistrationFormFragment instance,
      RegistrarLoginController registrarLoginController) {
    instance.registrarLoginController = registrarLoginController;
  }

  public static void injectSelectionListItemController(RegistrationFormFragment instance,
      SelectionListItemController selectionListItemController) {
    instance.selectionListItemController = selectionListItemController;
  }

  public static void injectVc(RegistrationFormFragment instance, ViewsCreator vc) {
    instance.vc = vc;
  }
}
