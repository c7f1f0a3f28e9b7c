/*
 * Injects dependencies into an already constructed CotController by assigning its seven protected
 * fields from providers. injectMembers calls one public static setter per field. The factory
 * reuses those setters after it constructs an instance, so field assignment lives in this one
 * place. Each setter writes the given value directly without checks, so passing null leaves that
 * field null and a later call on it in CotController would fail.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The providers are captured once at construction. Each injectMembers call then requests fresh
 * values from them.
 */
public final class CotController_MembersInjector implements MembersInjector<CotController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanContextService> andamanContextServiceProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until injectMembers is called.
   */
  public CotController_MembersInjector(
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

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers and
   * not on this class's fields.
   */
  public static MembersInjector<CotController> create(
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<NotificationController> notificationControllerProvider) {
    return new CotController_MembersInjector(
        loggerProvider,
        andamanContextServiceProvider,
        andamanUserControllerProvider,
        eventBusProvider,
        identifierControllerProvider,
        inOutEntryControllerProvider,
        notificationControllerProvider);
  }

  @Override
  public void injectMembers(CotController instance) {
    // Fields are assigned in declaration order. Each provider is asked exactly once per call.
    injectLogger(instance, loggerProvider.get());
    injectAndamanContextService(instance, andamanContextServiceProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectIdentifierController(instance, identifierControllerProvider.get());
    injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
  }

  /**
   * Each setter writes straight into the protected field, which works only because this class
   * shares CotController's package.
   */
  public static void injectLogger(CotController instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectAndamanContextService(
      CotController instance, AndamanContextService andamanContextService) {
    instance.andamanContextService = andamanContextService;
  }

  public static void injectAndamanUserController(
      CotController instance, AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectEventBus(CotController instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectIdentifierController(
      CotController instance, IdentifierController identifierController) {
    instance.identifierController = identifierController;
  }

  public static void injectInOutEntryController(
      CotController instance, InOutEntryController inOutEntryController) {
    instance.inOutEntryController = inOutEntryController;
  }

  public static void injectNotificationController(
      CotController instance, NotificationController notificationController) {
    // This is the last of the seven setters. Its assignment order within injectMembers and the
    // factory matches the field order in CotController.
    instance.notificationController = notificationController;
  }
}
