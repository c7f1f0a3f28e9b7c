/*
 * Builds fully populated AlarmReceiver instances from seven providers, one for each injected
 * field. get() creates a receiver with the no-argument constructor, then assigns each field
 * through the static setters of AlarmReceiver_MembersInjector, so both classes must name the same
 * fields.
 */
package com.mirovan.android.alarm;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AlarmController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AlarmReceiver_Factory implements Factory<AlarmReceiver> {
  /**
   * The factory holds providers rather than values, so each get() asks them again and does no
   * caching of its own.
   */
  private final Provider<AlarmController> alarmControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public AlarmReceiver_Factory(
      Provider<AlarmController> alarmControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.alarmControllerProvider = alarmControllerProvider;
    this.loggerProvider = loggerProvider;
    this.eventBusProvider = eventBusProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.timingControllerProvider = timingControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Calls each provider once per get(), in field-declaration order, and returns a new receiver
   * every time; whether the controllers inside are shared depends only on what the providers
   * return.
   */
  @Override
  public AlarmReceiver get() {
    AlarmReceiver instance = newInstance();
    AlarmReceiver_MembersInjector.injectAlarmController(instance, alarmControllerProvider.get());
    AlarmReceiver_MembersInjector.injectLogger(instance, loggerProvider.get());
    AlarmReceiver_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    AlarmReceiver_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
    AlarmReceiver_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    AlarmReceiver_MembersInjector.injectTimingController(instance, timingControllerProvider.get());
    AlarmReceiver_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Static shortcut to the constructor, taking the providers in the same order.
   */
  public static AlarmReceiver_Factory create(
      Provider<AlarmController> alarmControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new AlarmReceiver_Factory(alarmControllerProvider, loggerProvider, eventBusProvider, notificationControllerProvider, preferenceControllerProvider, timingControllerProvider, translationsControllerProvider);
  }

  /**
   * Only constructs: the returned receiver has all seven injected fields null until members
   * injection runs.
   */
  public static AlarmReceiver newInstance() {
    return new AlarmReceiver();
  }
}
