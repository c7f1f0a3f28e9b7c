/*
 * Builds DynamicLinkHandler objects for Dagger from seventeen providers, one for each constructor
 * argument of the handler. The constructor or the static create method stores the providers once.
 * Each call to get then pulls one value from every provider and passes them, in a fixed order, to
 * newInstance, which calls the DynamicLinkHandler constructor. newInstance can also be called
 * directly with ready-made dependencies, without going through any provider.
 */
package com.mirovan.android;

import com.mirovan.android.common.StoreController;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.modules.signin.RegistrarLoginController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Dagger's Factory contract, so a component can ask this object for a fully wired
 * DynamicLinkHandler whenever one is needed.
 */
public final class DynamicLinkHandler_Factory implements Factory<DynamicLinkHandler> {
  /**
   * Each of the seventeen fields holds the provider for one constructor argument of
   * DynamicLinkHandler; they are final and set only in the constructor, so one factory always
   * draws from the same sources.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FileHandler> fileHandlerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<StoreController> storeControllerProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<RegistrarLoginController> registrarLoginControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get runs.
   * The parameter list mirrors the handler's constructor, and a provider passed in the wrong slot
   * would only be caught by the compiler where the types differ.
   */
  public DynamicLinkHandler_Factory(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<EventBus> eventBusProvider, Provider<FileHandler> fileHandlerProvider,
      Provider<GuiDictController> guiDictControllerProvider, Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<StoreController> storeControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RegistrarLoginController> registrarLoginControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.fileHandlerProvider = fileHandlerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.notificationPropertyControllerProvider = notificationPropertyControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.storeControllerProvider = storeControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.registrarLoginControllerProvider = registrarLoginControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Asks every provider for its value on every call, in the same order as the handler's
   * constructor parameters, from amiBaseController through translationsController. newInstance
   * uses new, so each call returns a new DynamicLinkHandler. Whether the dependencies inside it
   * are shared between handlers depends only on what each provider returns. If any provider
   * throws, the providers after it in the argument list are not called and no handler is built.
   */
  @Override
  public DynamicLinkHandler get() {
    // The argument order here must match the one in newInstance. Two providers of the same type
    // swapped in place would still compile but would wire the wrong objects.
    return newInstance(amiBaseControllerProvider.get(), amiContainerControllerProvider.get(), amiDictControllerProvider.get(), dictFamilyControllerProvider.get(), eventBusProvider.get(), fileHandlerProvider.get(), guiDictControllerProvider.get(), loggerProvider.get(), markerControllerProvider.get(), notificationControllerProvider.get(), notificationPropertyControllerProvider.get(), preferenceControllerProvider.get(), storeControllerProvider.get(), surveyControllerProvider.get(), registrarControllerProvider.get(), registrarLoginControllerProvider.get(), translationsControllerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. It returns a new factory on each
   * call and does not call any provider.
   */
  public static DynamicLinkHandler_Factory create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<EventBus> eventBusProvider, Provider<FileHandler> fileHandlerProvider,
      Provider<GuiDictController> guiDictControllerProvider, Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<NotificationPropertyController> notificationPropertyControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<StoreController> storeControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RegistrarLoginController> registrarLoginControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    // Passes the providers through unchanged and in declaration order. The constructor then keeps
    // them for later get calls.
    return new DynamicLinkHandler_Factory(amiBaseControllerProvider, amiContainerControllerProvider, amiDictControllerProvider, dictFamilyControllerProvider, eventBusProvider, fileHandlerProvider, guiDictControllerProvider, loggerProvider, markerControllerProvider, notificationControllerProvider, notificationPropertyControllerProvider, preferenceControllerProvider, storeControllerProvider, surveyControllerProvider, registrarControllerProvider, registrarLoginControllerProvider, translationsControllerProvider);
  }

  /**
   * Builds a handler straight from concrete dependencies, with no providers involved. get uses it
   * after resolving its providers, and other code can use it when every dependency is already in
   * hand. It does not check for null arguments itself.
   */
  public static DynamicLinkHandler newInstance(AmiBaseController amiBaseController,
      AmiContainerController amiContainerController, AmiDictController amiDictController,
      DictFamilyController dictFamilyController, EventBus eventBus, FileHandler fileHandler,
      GuiDictController guiDictController, Logger logger, MarkerController markerController,
      NotificationController notificationController,
      NotificationPropertyController notificationPropertyController,
      PreferenceController preferenceController, StoreController storeController,
      SurveyController surveyController, RegistrarController registrarController,
      RegistrarLoginController registrarLoginController,
      TranslationsController translationsController) {
    // Forwards all seventeen arguments, in the same order, to the DynamicLinkHandler constructor.
    return new DynamicLinkHandler(amiBaseController, amiContainerController, amiDictController, dictFamilyController, eventBus, fileHandler, guiDictController, logger, markerController, notificationController, notificationPropertyController, preferenceController, storeController, surveyController, registrarController, registrarLoginController, translationsController);
  }
}
