/*
 * Performs field injection into an existing FragmentManagerController. injectMembers fetches one
 * object from each stored Provider and hands it to a static inject method, which assigns it
 * straight to the matching field of the instance, so those fields must stay reachable from this
 * package. The notification controller is the one exception: it is wrapped with DoubleCheck.lazy
 * and stored as a Lazy, so it is obtained only on its first get() and that object is reused
 * afterwards. create builds the injector, and the static inject methods can also set a single
 * field on their own.
 */
package com.mirovan.android.common;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, which fills the fields of an object that was already
 * constructed instead of building one.
 */
public final class FragmentManagerController_MembersInjector implements MembersInjector<FragmentManagerController> {
  /**
   * One Provider per injected field; each object is fetched only inside injectMembers.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public FragmentManagerController_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<FragmentManagerController> create(
      Provider<Logger> loggerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new FragmentManagerController_MembersInjector(loggerProvider, andamanUserControllerProvider, notificationControllerProvider, preferenceControllerProvider, roleControllerProvider, showcaseControllerProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(FragmentManagerController instance) {
    // Each line fetches its dependency from the provider at injection time and assigns it through
    // the matching static method.
    injectLogger(instance, loggerProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    // Only this dependency is deferred: DoubleCheck.lazy wraps the provider so the controller is
    // created on the first get() of the Lazy and then cached, instead of being created during
    // injection.
    injectNotificationController(instance, DoubleCheck.lazy(notificationControllerProvider));
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRoleController(instance, roleControllerProvider.get());
    injectShowcaseController(instance, showcaseControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectLogger(FragmentManagerController instance, Logger logger) {
    // Plain field assignment with no check, so whatever the provider returned is stored as is.
    instance.logger = logger;
  }

  public static void injectAndamanUserController(FragmentManagerController instance,
      AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectNotificationController(FragmentManagerController instance,
      Lazy<NotificationController> notificationController) {
    // Stores the Lazy wrapper rather than the controller, so code reading the field must call
    // get() on it.
    instance.notificationController = notificationController;
  }

  public static void injectPreferenceController(FragmentManagerController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRoleController(FragmentManagerController instance,
      RoleController roleController) {
    instance.roleController = roleController;
  }

  public static void injectShowcaseController(FragmentManagerController instance,
      ShowcaseController showcaseController) {
    instance.showcaseController = showcaseController;
  }

  public static void injectTranslationsController(FragmentManagerController instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
