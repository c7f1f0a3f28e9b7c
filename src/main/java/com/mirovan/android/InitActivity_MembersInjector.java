/*
 * Sets the twelve injected fields of an InitActivity from twelve providers. injectMembers first
 * fills the logger, notification-property controller and translations controller through
 * AndamanActivity_MembersInjector's static setters. It then sets the event bus, device, language,
 * PDF cache, preference, registrar and registrar-login controllers, the server config and the
 * store controller through this class's own setters. The providers are stored once, and a get() is
 * made for each field on every injection. The order of the constructor's arguments is the only
 * link between a provider and its field, so any caller must pass them in exactly this sequence.
 */
package com.mirovan.android;

import com.mirovan.android.common.StoreController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.library.pdf.PdfCacheController;
import com.mirovan.android.modules.signin.RegistrarLoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills InitActivity's injected fields: first the three AndamanActivity ones through that class's
 * injector, then the nine InitActivity declares. The fields are assigned directly, so they must
 * stay visible from this package.
 */
public final class InitActivity_MembersInjector implements MembersInjector<InitActivity> {
  /**
   * These three providers feed the fields declared on AndamanActivity; they are used only through
   * that class's setters, never through setters here.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * This provider and the eight fields after it feed the fields declared on InitActivity, each one
   * through its own static setter below.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PdfCacheController> pdfCacheControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<RegistrarLoginController> registrarLoginControllerProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  private final Provider<StoreController> storeControllerProvider;

  /**
   * All twelve parameters are Provider types, and several could be swapped without a compile
   * error. Keep this order in step with create and with the assignments below: if two are swapped
   * while their types still fit, the wrong provider is simply stored.
   */
  public InitActivity_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PdfCacheController> pdfCacheControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RegistrarLoginController> registrarLoginControllerProvider,
      Provider<ServerConfig> serverConfigProvider,
      Provider<StoreController> storeControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.notificationPropertyControllerProvider = notificationPropertyControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.pdfCacheControllerProvider = pdfCacheControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.registrarLoginControllerProvider = registrarLoginControllerProvider;
    this.serverConfigProvider = serverConfigProvider;
    this.storeControllerProvider = storeControllerProvider;
  }

  public static MembersInjector<InitActivity> create(
      Provider<Logger> loggerProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PdfCacheController> pdfCacheControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RegistrarLoginController> registrarLoginControllerProvider,
      Provider<ServerConfig> serverConfigProvider,
      Provider<StoreController> storeControllerProvider) {
    // Forwards the twelve providers unchanged, in constructor order; it adds no validation and no
    // caching.
    return new InitActivity_MembersInjector(loggerProvider, notificationPropertyControllerProvider, translationsControllerProvider, eventBusProvider, deviceControllerProvider, languageControllerProvider, pdfCacheControllerProvider, preferenceControllerProvider, registrarControllerProvider, registrarLoginControllerProvider, serverConfigProvider, storeControllerProvider);
  }

  @Override
  public void injectMembers(InitActivity instance) {
    // The parent's fields are set first, so by the time the InitActivity fields are written, the
    // inherited logger and controllers are already in place.
    AndamanActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanActivity_MembersInjector.injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    AndamanActivity_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    // Each provider is asked for its value only at this point, so a provider that throws here
    // leaves this field and all later ones unset.
    injectEventBus(instance, eventBusProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectLanguageController(instance, languageControllerProvider.get());
    injectPdfCacheController(instance, pdfCacheControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectRegistrarLoginController(instance, registrarLoginControllerProvider.get());
    injectServerConfig(instance, serverConfigProvider.get());
    injectStoreController(instance, storeControllerProvider.get());
  }

  /**
   * Public and static, like the parent's setters, so anything that inherits from InitActivity can
   * reuse them without creating an injector.
   */
  public static void injectEventBus(InitActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDeviceController(InitActivity instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectLanguageController(InitActivity instance,
      LanguageController languageController) {
    instance.languageController = languageController;
  }

  public static void injectPdfCacheController(InitActivity instance,
      PdfCacheController pdfCacheController) {
    instance.pdfCacheController = pdfCacheController;
  }

  public static void injectPreferenceController(InitActivity instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRegistrarController(InitActivity instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectRegistrarLoginController(InitActivity instance,
      RegistrarLoginController registrarLoginController) {
    instance.registrarLoginController = registrarLoginController;
  }

  public static void injectServerConfig(InitActivity instance, ServerConfig serverConfig) {
    // A plain field write; InitActivity's serverConfig must be reachable from this package for the
    // assignment to compile.
    instance.serverConfig = serverConfig;
  }

  public static void injectStoreController(InitActivity instance,
      StoreController storeController) {
    // Last in the injection order, so after this line returns, every field has been assigned.
    instance.storeController = storeController;
  }
}
