/*
 * Fills the seven injected fields of an AlarmReceiver that already exists. injectMembers takes one
 * value from each provider and hands it to a static setter. The setters are public so
 * AlarmReceiver_Factory can reuse them after constructing a receiver. They reach the receiver's
 * protected fields because both classes are in the same package.
 */
package com.mirovan.android.alarm;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AlarmController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  /**
   * One provider per field, in the same order as the fields of AlarmReceiver and the parameters of
   * the factory's constructor.
   */
  private final Provider<AlarmController> alarmControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public AlarmReceiver_MembersInjector(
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
   * Returned as the MembersInjector interface. The arguments follow the constructor's order, and
   * since each has a distinct type, a misordered call does not compile.
   */
  public static MembersInjector<AlarmReceiver> create(
      Provider<AlarmController> alarmControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new AlarmReceiver_MembersInjector(alarmControllerProvider, loggerProvider, eventBusProvider, notificationControllerProvider, preferenceControllerProvider, timingControllerProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    injectAlarmController(instance, alarmControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectTimingController(instance, timingControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null argument is stored as is and only fails
   * later, when a task constructor or call uses it.
   */
  public static void injectAlarmController(AlarmReceiver instance, AlarmController alarmController) {
    instance.alarmController = alarmController;
  }

  public static void injectLogger(AlarmReceiver instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectEventBus(AlarmReceiver instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectNotificationController(AlarmReceiver instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  public static void injectPreferenceController(AlarmReceiver instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectTimingController(AlarmReceiver instance,
      TimingController timingController) {
    instance.timingController = timingController;
  }

  /**
   * Last of the seven setters, each of which writes exactly one field of the given receiver and
   * touches nothing else.
   */
  public static void injectTranslationsController(AlarmReceiver instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
