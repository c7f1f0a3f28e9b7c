/*
 * Fills a ConnectionActivity's dependency fields from five stored providers. The logger,
 * notification property and translation fields belong to AndamanActivity and are set through its
 * injector first; the event bus and the registrar login controller are set afterwards through this
 * class's static methods. Each call to injectMembers calls get() once on every provider.
 */
package com.mirovan.android.modules.signin;

import com.mirovan.android.AndamanActivity_MembersInjector;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Only sets fields on an activity that already exists; ConnectionActivity.onCreate requests this
 * injection through the component.
 */
public final class ConnectionActivity_MembersInjector implements MembersInjector<ConnectionActivity> {
  private final Provider<Logger> loggerProvider;

  private final Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RegistrarLoginController> registrarLoginControllerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers.
   */
  public ConnectionActivity_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RegistrarLoginController> registrarLoginControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.notificationPropertyControllerProvider = notificationPropertyControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.registrarLoginControllerProvider = registrarLoginControllerProvider;
  }

  /**
   * Static factory that takes the same five providers in the same order as the constructor.
   */
  public static MembersInjector<ConnectionActivity> create(
      Provider<Logger> loggerProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RegistrarLoginController> registrarLoginControllerProvider) {
    return new ConnectionActivity_MembersInjector(
        loggerProvider,
        notificationPropertyControllerProvider,
        translationsControllerProvider,
        eventBusProvider,
        registrarLoginControllerProvider);
  }

  @Override
  public void injectMembers(ConnectionActivity instance) {
    AndamanActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanActivity_MembersInjector.injectNotificationPropertyController(
        instance, notificationPropertyControllerProvider.get());
    AndamanActivity_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    // eventBus must be set before onCreate reaches eventBus.register, and registrarLoginController
    // before setListener, both of which run after injection in onCreate.
    injectEventBus(instance, eventBusProvider.get());
    injectRegistrarLoginController(instance, registrarLoginControllerProvider.get());
  }

  /**
   * Direct field writes, so eventBus and registrarLoginController must stay visible to this
   * package.
   */
  public static void injectEventBus(ConnectionActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectRegistrarLoginController(
      ConnectionActivity instance, RegistrarLoginController registrarLoginController) {
    instance.registrarLoginController = registrarLoginController;
  }
}
