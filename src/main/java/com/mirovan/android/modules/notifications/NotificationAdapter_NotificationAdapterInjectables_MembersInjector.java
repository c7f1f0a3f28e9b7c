/*
 * Fills the twelve protected fields of NotificationAdapterInjectables from javax.inject Providers,
 * implementing Dagger's MembersInjector contract. The component supplies the providers once,
 * through the constructor or create. Each injectMembers call then asks every provider for a value
 * and writes it with the matching static inject method. Whether get returns a shared or a new
 * object depends on how the component binds that type, not on this class. Nothing changes after
 * construction, so one injector can serve any number of injectables instances.
 */
package com.mirovan.android.modules.notifications;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.common.StoreController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationAdapter_NotificationAdapterInjectables_MembersInjector implements MembersInjector<NotificationAdapter.NotificationAdapterInjectables> {
  /**
   * One final provider per injected field, held for the injector's lifetime. A field added to the
   * holder is only set if it also gets a provider and an inject call here.
   */
  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  private final Provider<StoreController> storeControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Parameters follow the field order, which is alphabetical by field name. Every parameter type
   * is distinct, so a misordered call fails to compile rather than cross-wiring fields.
   */
  public NotificationAdapter_NotificationAdapterInjectables_MembersInjector(Provider<AmiContainerCacheController> amiContainerCacheControllerProvider, Provider<AmiContainerController> amiContainerControllerProvider, Provider<AndamanUserController> andamanUserControllerProvider, Provider<DynamicLinkHandler> dynamicLinkHandlerProvider, Provider<FileEntryController> fileEntryControllerProvider, Provider<GuiDictController> guiDictControllerProvider, Provider<Logger> loggerProvider, Provider<NotificationPropertyController> notificationPropertyControllerProvider, Provider<RegistrarController> registrarControllerProvider, Provider<RuleController> ruleControllerProvider, Provider<StoreController> storeControllerProvider, Provider<TranslationsController> translationsControllerProvider) {  
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;  
    this.amiContainerControllerProvider = amiContainerControllerProvider;  
    this.andamanUserControllerProvider = andamanUserControllerProvider;  
    this.dynamicLinkHandlerProvider = dynamicLinkHandlerProvider;  
    this.fileEntryControllerProvider = fileEntryControllerProvider;  
    this.guiDictControllerProvider = guiDictControllerProvider;  
    this.loggerProvider = loggerProvider;  
    this.notificationPropertyControllerProvider = notificationPropertyControllerProvider;  
    this.registrarControllerProvider = registrarControllerProvider;  
    this.ruleControllerProvider = ruleControllerProvider;  
    this.storeControllerProvider = storeControllerProvider;  
    this.translationsControllerProvider = translationsControllerProvider;  
  }

  /**
   * Static factory that only forwards to the constructor, keeping the same argument order.
   */
  public static MembersInjector<NotificationAdapter.NotificationAdapterInjectables> create(Provider<AmiContainerCacheController> amiContainerCacheControllerProvider, Provider<AmiContainerController> amiContainerControllerProvider, Provider<AndamanUserController> andamanUserControllerProvider, Provider<DynamicLinkHandler> dynamicLinkHandlerProvider, Provider<FileEntryController> fileEntryControllerProvider, Provider<GuiDictController> guiDictControllerProvider, Provider<Logger> loggerProvider, Provider<NotificationPropertyController> notificationPropertyControllerProvider, Provider<RegistrarController> registrarControllerProvider, Provider<RuleController> ruleControllerProvider, Provider<StoreController> storeControllerProvider, Provider<TranslationsController> translationsControllerProvider) {  
      return new NotificationAdapter_NotificationAdapterInjectables_MembersInjector(amiContainerCacheControllerProvider, amiContainerControllerProvider, andamanUserControllerProvider, dynamicLinkHandlerProvider, fileEntryControllerProvider, guiDictControllerProvider, loggerProvider, notificationPropertyControllerProvider, registrarControllerProvider, ruleControllerProvider, storeControllerProvider, translationsControllerProvider);
  }

  /**
   * Assignment runs in field order, with one provider get per field. If a provider throws, the
   * fields already assigned on this instance keep their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(NotificationAdapter.NotificationAdapterInjectables instance) {
      // Values are fetched at injection time, not when the injector is built, so each holder
      // receives whatever the binding yields at that moment.
      NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
      NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider.get());
      NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
      NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
      NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
      NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
      NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectLogger(instance, loggerProvider.get());
      NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
      NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
      NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
      NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectStoreController(instance, storeControllerProvider.get());
      NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Each field has its own static writer, so one field can be set without a full injectMembers
   * pass. The writers do no null check, so a null argument is stored as it is.
   */
  public static void injectAmiContainerCacheController(NotificationAdapter.NotificationAdapterInjectables instance, AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(NotificationAdapter.NotificationAdapterInjectables instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAndamanUserController(NotificationAdapter.NotificationAdapterInjectables instance, AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  /**
   * Like guiDictController, registrarController and storeController, the link handler is read only
   * by makeAdapter, for the click listener.
   */
  public static void injectDynamicLinkHandler(NotificationAdapter.NotificationAdapterInjectables instance, DynamicLinkHandler dynamicLinkHandler) {
    instance.dynamicLinkHandler = dynamicLinkHandler;
  }

  public static void injectFileEntryController(NotificationAdapter.NotificationAdapterInjectables instance, FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectGuiDictController(NotificationAdapter.NotificationAdapterInjectables instance, GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  /**
   * One logger instance is shared by the listener and by every row item built in makeAdapter.
   */
  public static void injectLogger(NotificationAdapter.NotificationAdapterInjectables instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * makeItem reads each notification's TYPE through this controller, so it must be set before any
   * item is built.
   */
  public static void injectNotificationPropertyController(NotificationAdapter.NotificationAdapterInjectables instance, NotificationPropertyController notificationPropertyController) {
    instance.notificationPropertyController = notificationPropertyController;
  }

  public static void injectRegistrarController(NotificationAdapter.NotificationAdapterInjectables instance, RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  /**
   * Of all the rows, only the new-rule row receives the rule controller.
   */
  public static void injectRuleController(NotificationAdapter.NotificationAdapterInjectables instance, RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  public static void injectStoreController(NotificationAdapter.NotificationAdapterInjectables instance, StoreController storeController) {
    instance.storeController = storeController;
  }

  /**
   * Last in injectMembers' order; the translations controller is passed to every notification row.
   */
  public static void injectTranslationsController(NotificationAdapter.NotificationAdapterInjectables instance, TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
