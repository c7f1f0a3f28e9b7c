/*
 * Dagger factory that assembles a NotificationController from eleven injected dependencies. It
 * stores one javax.inject Provider per dependency and asks none of them for a value until get() is
 * called. get() then resolves every provider and hands the results to newInstance, which calls the
 * controller's constructor. The factory keeps no built controller, so each get() produces a fresh
 * NotificationController, while each dependency is fresh or shared depending on how its own
 * provider is bound.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.controllers.NotificationService;
import com.mirovan.android.modules.inout.synchro.SynchroController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Stored providers only. Holding Provider objects rather than instances delays creating the
 * dependencies until a controller is actually requested.
 */
public final class NotificationController_Factory implements Factory<NotificationController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AlarmController> alarmControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<SynchroController> synchroControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  /**
   * Only stores the providers and calls none of them. Building the factory therefore has no side
   * effects and does not trigger creation of any dependency.
   */
  public NotificationController_Factory(
      Provider<Logger> loggerProvider,
      Provider<Context> contextProvider,
      Provider<AlarmController> alarmControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SynchroController> synchroControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.alarmControllerProvider = alarmControllerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.notificationPropertyControllerProvider = notificationPropertyControllerProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.synchroControllerProvider = synchroControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  @Override
  public NotificationController get() {
    // Each provider is resolved once per call, in the constructor's parameter order: logger,
    // context, the controllers, event bus, notification service and so on. If the constructor's
    // signature changes, this call, newInstance and create must all be changed together.
    return newInstance(loggerProvider.get(), contextProvider.get(), alarmControllerProvider.get(), andamanUserControllerProvider.get(), deviceControllerProvider.get(), eventBusProvider.get(), notificationPropertyControllerProvider.get(), notificationServiceProvider.get(), synchroControllerProvider.get(), translationsControllerProvider.get(), preferenceControllerProvider.get());
  }

  /**
   * Static entry point used to obtain the factory. It is equivalent to calling the constructor
   * with the same providers in the same order.
   */
  public static NotificationController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<Context> contextProvider,
      Provider<AlarmController> alarmControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SynchroController> synchroControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    return new NotificationController_Factory(loggerProvider, contextProvider, alarmControllerProvider, andamanUserControllerProvider, deviceControllerProvider, eventBusProvider, notificationPropertyControllerProvider, notificationServiceProvider, synchroControllerProvider, translationsControllerProvider, preferenceControllerProvider);
  }

  /**
   * Builds the controller directly from already-resolved dependencies, bypassing the providers.
   * This is useful when the caller already holds the instances.
   */
  public static NotificationController newInstance(Logger logger, Context context,
      AlarmController alarmController, AndamanUserController andamanUserController,
      DeviceController deviceController, EventBus eventBus,
      NotificationPropertyController notificationPropertyController,
      NotificationService notificationService, SynchroController synchroController,
      TranslationsController translationsController, PreferenceController preferenceController) {
    return new NotificationController(logger, context, alarmController, andamanUserController, deviceController, eventBus, notificationPropertyController, notificationService, synchroController, translationsController, preferenceController);
  }
}
