/*
 * Fills a MainActivity's injected fields from twelve providers. The constructor and the static
 * create method only store the providers. Nothing is resolved until injectMembers runs. That
 * method calls get() on each provider once per call and hands the value to a static setter. Three
 * fields go through AndamanActivity_MembersInjector's setters and the other nine through this
 * class's own. The static setters can also be called directly to assign a single field, for
 * example with a test double.
 */
package com.mirovan.android;

import com.mirovan.android.common.ZendeskController;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * One injector can serve many activities: it keeps no per-activity state, so each injectMembers
 * call resolves a fresh round of values from the same providers.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Whether get() returns a shared object or a new one depends on how the provider was bound, not
   * on this class.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FileHandler> fileHandlerProvider;

  private final Provider<GoogleFitController> googleFitControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<ZendeskController> zendeskControllerProvider;

  /**
   * Only stores the references; it calls no get(), so building the injector resolves no
   * dependency.
   */
  public MainActivity_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FileHandler> fileHandlerProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<ZendeskController> zendeskControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.notificationPropertyControllerProvider = notificationPropertyControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.dynamicLinkHandlerProvider = dynamicLinkHandlerProvider;
    this.eventBusProvider = eventBusProvider;
    this.fileHandlerProvider = fileHandlerProvider;
    this.googleFitControllerProvider = googleFitControllerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.zendeskControllerProvider = zendeskControllerProvider;
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<Logger> loggerProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FileHandler> fileHandlerProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<ZendeskController> zendeskControllerProvider) {
    return new MainActivity_MembersInjector(loggerProvider, notificationPropertyControllerProvider, translationsControllerProvider, amiBaseControllerProvider, dynamicLinkHandlerProvider, eventBusProvider, fileHandlerProvider, googleFitControllerProvider, notificationControllerProvider, preferenceControllerProvider, roleControllerProvider, zendeskControllerProvider);
  }

  /**
   * The three fields set through AndamanActivity_MembersInjector come first, then the nine
   * MainActivity fields. If a provider's get() throws, the fields after it in this order stay
   * unassigned.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    AndamanActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanActivity_MembersInjector.injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    AndamanActivity_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    // From here on this class's own static setters are used. Each get() result is written straight
    // into the matching field.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectFileHandler(instance, fileHandlerProvider.get());
    injectGoogleFitController(instance, googleFitControllerProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRoleController(instance, roleControllerProvider.get());
    injectZendeskController(instance, zendeskControllerProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null argument is stored as null. The field must
   * be visible to this package for the assignment to compile.
   */
  public static void injectAmiBaseController(MainActivity instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectDynamicLinkHandler(MainActivity instance,
      DynamicLinkHandler dynamicLinkHandler) {
    instance.dynamicLinkHandler = dynamicLinkHandler;
  }

  public static void injectEventBus(MainActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectFileHandler(MainActivity instance, FileHandler fileHandler) {
    instance.fileHandler = fileHandler;
  }

  public static void injectGoogleFitController(MainActivity instance,
      GoogleFitController googleFitController) {
    instance.googleFitController = googleFitController;
  }

  public static void injectNotificationController(MainActivity instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  public static void injectPreferenceController(MainActivity instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRoleController(MainActivity instance,
      RoleController roleController) {
    instance.roleController = roleController;
  }

  public static void injectZendeskController(MainActivity instance,
      ZendeskController zendeskController) {
    instance.zendeskController = zendeskController;
  }
}
