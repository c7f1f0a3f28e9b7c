/*
 * Fills the injected notificationPropertyController field of an existing
 * NotificationPropertyMigrater. create and the constructor keep a Provider. injectMembers wraps
 * that Provider with DoubleCheck.lazy, so the controller is fetched only on the first get() and
 * the same instance is returned afterwards. injectNotificationPropertyController writes the field
 * directly, which requires the field to be reachable from this package.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NotificationPropertyMigrater_MembersInjector implements MembersInjector<NotificationPropertyMigrater> {
  private final Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  public NotificationPropertyMigrater_MembersInjector(Provider<NotificationPropertyController> notificationPropertyControllerProvider) {
    this.notificationPropertyControllerProvider = notificationPropertyControllerProvider;
  }

  public static MembersInjector<NotificationPropertyMigrater> create(Provider<NotificationPropertyController> notificationPropertyControllerProvider) {
    return new NotificationPropertyMigrater_MembersInjector(notificationPropertyControllerProvider);
  }

  @Override
  public void injectMembers(NotificationPropertyMigrater instance) {
    // Each call builds a fresh Lazy, so every injected migrater caches its own controller
    // instance.
    injectNotificationPropertyController(instance, DoubleCheck.lazy(notificationPropertyControllerProvider));
  }

  public static void injectNotificationPropertyController(NotificationPropertyMigrater instance,
      Lazy<NotificationPropertyController> notificationPropertyController) {
    instance.notificationPropertyController = notificationPropertyController;
  }
}
