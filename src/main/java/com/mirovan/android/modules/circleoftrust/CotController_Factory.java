/*
 * Builds CotController instances for Dagger. It keeps one provider per injected field. get()
 * creates the object through the no-argument constructor, then fills each field through the
 * members injector's static setters. Each get() call constructs a new object and asks every
 * provider for a value at that moment, in a fixed order: logger, context service, user controller,
 * event bus, identifier controller, entry controller, notification controller.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The seven providers match the seven injected fields of CotController one to one. Adding an
 * injected field there needs a provider here and a setter call in get().
 */
public final class CotController_Factory implements Factory<CotController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanContextService> andamanContextServiceProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  /**
   * The providers are stored as given, and none is called yet. Dependencies are resolved lazily,
   * at each get().
   */
  public CotController_Factory(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<NotificationController> notificationControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.andamanContextServiceProvider = andamanContextServiceProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
  }

  @Override
  public CotController get() {
    // The constructor receives no arguments, so every field is null until the setter calls below
    // assign them.
    CotController instance = newInstance();
    // The same static setters are used by the members injector, so both paths write identical
    // fields.
    CotController_MembersInjector.injectLogger(instance, loggerProvider.get());
    CotController_MembersInjector.injectAndamanContextService(
        instance, andamanContextServiceProvider.get());
    CotController_MembersInjector.injectAndamanUserController(
        instance, andamanUserControllerProvider.get());
    CotController_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    CotController_MembersInjector.injectIdentifierController(
        instance, identifierControllerProvider.get());
    CotController_MembersInjector.injectInOutEntryController(
        instance, inOutEntryControllerProvider.get());
    CotController_MembersInjector.injectNotificationController(
        instance, notificationControllerProvider.get());
    return instance;
  }

  /**
   * This static factory method is the entry point for building the factory. It only forwards the
   * providers to the constructor.
   */
  public static CotController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<NotificationController> notificationControllerProvider) {
    return new CotController_Factory(
        loggerProvider,
        andamanContextServiceProvider,
        andamanUserControllerProvider,
        eventBusProvider,
        identifierControllerProvider,
        inOutEntryControllerProvider,
        notificationControllerProvider);
  }

  /**
   * Bare construction with no injection applied, usable when fields are set separately through the
   * members injector.
   */
  public static CotController newInstance() {
    return new CotController();
  }
}
