/*
 * Supplies NotificationsFragment's injected fields for Dagger as a MembersInjector. It holds one
 * Provider for each dependency, and injectMembers pulls an instance from each and writes it into
 * the fragment. Four dependencies are written through AndamanFragment_MembersInjector, which
 * handles fields declared on the superclass; the other six go through this class's own static
 * inject methods. Those methods assign the fragment's protected fields directly, which works
 * because both classes are in the same package.
 */
package com.mirovan.android.modules.notifications;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * One injector can serve many fragments, because each injectMembers call reads new values from the
 * providers.
 */
public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  /**
   * The providers are stored as given, and no provider is called until injectMembers runs.
   */
  public NotificationsFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider, Provider<EventBus> eventBusProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.dynamicLinkHandlerProvider = dynamicLinkHandlerProvider;
    this.eventBusProvider = eventBusProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  /**
   * The factory takes the same ten providers in the same order as the constructor and simply
   * forwards them. Callers must keep this argument order, because several parameters differ only
   * in their type argument.
   */
  public static MembersInjector<NotificationsFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider, Provider<EventBus> eventBusProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    return new NotificationsFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, registrarControllerProvider, dynamicLinkHandlerProvider, eventBusProvider, guiDictControllerProvider, notificationControllerProvider, preferenceControllerProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // The inherited logger, showcase, translations and views-creator fields are filled first,
    // through the superclass injector.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // The six fields declared on NotificationsFragment follow, one call each, with values read
    // from the matching providers.
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
  }

  /**
   * The static setters can also be called alone, for example to give a fragment a single
   * dependency without building the whole injector.
   */
  public static void injectRegistrarController(NotificationsFragment instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectDynamicLinkHandler(NotificationsFragment instance,
      DynamicLinkHandler dynamicLinkHandler) {
    instance.dynamicLinkHandler = dynamicLinkHandler;
  }

  public static void injectEventBus(NotificationsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGuiDictController(NotificationsFragment instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectNotificationController(NotificationsFragment instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  public static void injectPreferenceController(NotificationsFragment instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }
}
