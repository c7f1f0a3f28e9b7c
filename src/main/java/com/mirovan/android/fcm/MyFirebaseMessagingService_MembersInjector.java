/*
 * Dagger members injector for MyFirebaseMessagingService. create wraps six providers, and
 * injectMembers fetches one value from each and passes it to the matching static helper. Each
 * helper writes one protected field, which the shared package makes reachable.
 */
package com.mirovan.android.fcm;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.signin.RegistrarLoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private final Provider<RegistrarLoginController> registrarLoginControllerProvider;

  private final Provider<SynchroController> synchroControllerProvider;

  /**
   * Keeps the providers without calling them; values are fetched only when injectMembers runs,
   * once per provider per call.
   */
  public MyFirebaseMessagingService_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Logger> loggerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<RegistrarLoginController> registrarLoginControllerProvider,
      Provider<SynchroController> synchroControllerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.loggerProvider = loggerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.notificationPropertyControllerProvider = notificationPropertyControllerProvider;
    this.registrarLoginControllerProvider = registrarLoginControllerProvider;
    this.synchroControllerProvider = synchroControllerProvider;
  }

  /**
   * A static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<EventBus> eventBusProvider, Provider<Logger> loggerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<RegistrarLoginController> registrarLoginControllerProvider,
      Provider<SynchroController> synchroControllerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(
        eventBusProvider,
        loggerProvider,
        notificationControllerProvider,
        notificationPropertyControllerProvider,
        registrarLoginControllerProvider,
        synchroControllerProvider);
  }

  /**
   * Sets only the six fields this class declares. The inherited deviceController and
   * preferenceController, and the parent's own logger field, are not written here.
   */
  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Each assignment uses a fresh get() call, so whether services share an instance depends on
    // each provider's scope.
    injectEventBus(instance, eventBusProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
    injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    injectRegistrarLoginController(instance, registrarLoginControllerProvider.get());
    injectSynchroController(instance, synchroControllerProvider.get());
  }

  /**
   * The helpers can set a single field without building an injector; each overwrites any value
   * already there.
   */
  public static void injectEventBus(MyFirebaseMessagingService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * The instance has the static type MyFirebaseMessagingService, so this writes the subclass's
   * logger, which hides the parent field of the same name.
   */
  public static void injectLogger(MyFirebaseMessagingService instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Supplies the controller that onMessageReceived uses to create and display notifications.
   */
  public static void injectNotificationController(MyFirebaseMessagingService instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  public static void injectNotificationPropertyController(MyFirebaseMessagingService instance,
      NotificationPropertyController notificationPropertyController) {
    instance.notificationPropertyController = notificationPropertyController;
  }

  /**
   * Supplies the controller that onInitTerminated asks for the current registrar.
   */
  public static void injectRegistrarLoginController(MyFirebaseMessagingService instance,
      RegistrarLoginController registrarLoginController) {
    instance.registrarLoginController = registrarLoginController;
  }

  public static void injectSynchroController(MyFirebaseMessagingService instance,
      SynchroController synchroController) {
    instance.synchroController = synchroController;
  }
}
