/*
 * Fills the logger, notification-property controller and translations controller fields of an
 * AndamanActivity. Each injectMembers call takes one value from each of three providers, in a
 * fixed order, and passes it to a static setter. Because the setters are public and static, code
 * that has no instance of this injector can set the same three fields.
 */
package com.mirovan.android;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three fields AndamanActivity declares. Subclass injectors call the static setters
 * below before setting their own fields.
 */
public final class AndamanActivity_MembersInjector implements MembersInjector<AndamanActivity> {
  /**
   * The injector keeps providers, not values, so every injectMembers call runs get() again;
   * whether that returns a new object or a shared one depends on how the provider is bound.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public AndamanActivity_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.notificationPropertyControllerProvider = notificationPropertyControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<AndamanActivity> create(
      Provider<Logger> loggerProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    // Only wraps the constructor with no checks, so a null provider goes unnoticed until
    // injectMembers calls get() on it and throws a NullPointerException.
    return new AndamanActivity_MembersInjector(loggerProvider, notificationPropertyControllerProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(AndamanActivity instance) {
    // Each get() runs just before its setter, so if a provider throws, the fields assigned earlier
    // keep their values and the later fields stay unset.
    injectLogger(instance, loggerProvider.get());
    injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectLogger(AndamanActivity instance, Logger logger) {
    // Writes the field directly, so the activity's field must stay non-private for this assignment
    // to compile.
    instance.logger = logger;
  }

  public static void injectNotificationPropertyController(AndamanActivity instance,
      NotificationPropertyController notificationPropertyController) {
    instance.notificationPropertyController = notificationPropertyController;
  }

  public static void injectTranslationsController(AndamanActivity instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
