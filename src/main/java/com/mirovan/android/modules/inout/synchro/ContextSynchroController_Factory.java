/*
 * Builds ContextSynchroController instances by field injection. A no-argument constructor creates
 * the object, then each of 25 dependencies is fetched from its provider and set through
 * ContextSynchroController_MembersInjector before the instance is returned. The providers are
 * stored once, through the constructor or create(), and every get() resolves them all again.
 * Because injection happens after construction, none of these fields is injected while the
 * controller's constructor runs. newInstance() alone yields an object with none of them injected.
 */
package com.mirovan.android.modules.inout.synchro;

import android.content.Context;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.ContactsImporterController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.BannerController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.modules.circleoftrust.CotController;
import com.mirovan.android.modules.control.DeviceControlController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContextSynchroController_Factory implements Factory<ContextSynchroController> {
  /**
   * One provider per injected dependency, kept in the same order as the constructor parameters and
   * the injection calls in get(). None is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerMappingEntryController>
      amiContainerMappingEntryControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiMappingController> amiMappingControllerProvider;

  private final Provider<AndamanContextService> andamanContextServiceProvider;

  private final Provider<BannerController> bannerControllerProvider;

  private final Provider<CodeableConceptController> codeableConceptControllerProvider;

  private final Provider<ContactsImporterController> contactsImporterControllerProvider;

  private final Provider<CotController> cotControllerProvider;

  private final Provider<DeviceControlController> deviceControlControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<UserPrefController> userPrefControllerProvider;

  /**
   * Parameters are positional, but each has a distinct Provider type, so swapping two would fail
   * to compile rather than inject the wrong object.
   */
  public ContextSynchroController_Factory(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiMappingController> amiMappingControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<ContactsImporterController> contactsImporterControllerProvider,
      Provider<CotController> cotControllerProvider,
      Provider<DeviceControlController> deviceControlControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    // Only stores the providers; no dependency is fetched here, so creating the factory does not
    // create any controller or dependency.
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiMappingControllerProvider = amiMappingControllerProvider;
    this.andamanContextServiceProvider = andamanContextServiceProvider;
    this.bannerControllerProvider = bannerControllerProvider;
    this.codeableConceptControllerProvider = codeableConceptControllerProvider;
    this.contactsImporterControllerProvider = contactsImporterControllerProvider;
    this.cotControllerProvider = cotControllerProvider;
    this.deviceControlControllerProvider = deviceControlControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.timingControllerProvider = timingControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.userPrefControllerProvider = userPrefControllerProvider;
  }

  @Override
  public ContextSynchroController get() {
    // The instance is built through newInstance() before any dependency is fetched, so get() and
    // direct callers share the same construction path.
    ContextSynchroController instance = newInstance();
    // Dependencies are fetched and injected one at a time in this fixed order, and a provider is
    // asked only after the previous injection returns. If a provider throws, the partly injected
    // instance is dropped and the exception leaves get(). For instance, if loggerProvider throws,
    // only the context has been injected and the 23 remaining providers are never asked.
    ContextSynchroController_MembersInjector.injectContext(instance, contextProvider.get());
    ContextSynchroController_MembersInjector.injectLogger(instance, loggerProvider.get());
    ContextSynchroController_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    ContextSynchroController_MembersInjector.injectAmiContainerMappingEntryController(
        instance, amiContainerMappingEntryControllerProvider.get());
    ContextSynchroController_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    ContextSynchroController_MembersInjector.injectAmiMappingController(
        instance, amiMappingControllerProvider.get());
    ContextSynchroController_MembersInjector.injectAndamanContextService(
        instance, andamanContextServiceProvider.get());
    ContextSynchroController_MembersInjector.injectBannerController(
        instance, bannerControllerProvider.get());
    ContextSynchroController_MembersInjector.injectCodeableConceptController(
        instance, codeableConceptControllerProvider.get());
    ContextSynchroController_MembersInjector.injectContactsImporterController(
        instance, contactsImporterControllerProvider.get());
    ContextSynchroController_MembersInjector.injectCotController(
        instance, cotControllerProvider.get());
    ContextSynchroController_MembersInjector.injectDeviceControlController(
        instance, deviceControlControllerProvider.get());
    ContextSynchroController_MembersInjector.injectDeviceController(
        instance, deviceControllerProvider.get());
    ContextSynchroController_MembersInjector.injectDictFamilyController(
        instance, dictFamilyControllerProvider.get());
    // The event bus is fetched from its own provider on every get(), like the other dependencies,
    // so each instance receives whatever that provider yields at that moment.
    ContextSynchroController_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    ContextSynchroController_MembersInjector.injectGuiDictController(
        instance, guiDictControllerProvider.get());
    ContextSynchroController_MembersInjector.injectLanguageController(
        instance, languageControllerProvider.get());
    ContextSynchroController_MembersInjector.injectNotificationController(
        instance, notificationControllerProvider.get());
    ContextSynchroController_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    // Timing is injected before registrar, following the parameter order rather than alphabetical
    // order. When adding a dependency, keep the field list, constructor, create() and this
    // sequence aligned.
    ContextSynchroController_MembersInjector.injectTimingController(
        instance, timingControllerProvider.get());
    ContextSynchroController_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    ContextSynchroController_MembersInjector.injectRuleController(
        instance, ruleControllerProvider.get());
    ContextSynchroController_MembersInjector.injectSurveyController(
        instance, surveyControllerProvider.get());
    ContextSynchroController_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    ContextSynchroController_MembersInjector.injectUserPrefController(
        instance, userPrefControllerProvider.get());
    // Every call returns a fresh instance; any reuse of a single instance must come from whatever
    // holds this factory, not from here.
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same 25 providers in the same order; it only
   * wraps them and resolves nothing.
   */
  public static ContextSynchroController_Factory create(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiMappingController> amiMappingControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<ContactsImporterController> contactsImporterControllerProvider,
      Provider<CotController> cotControllerProvider,
      Provider<DeviceControlController> deviceControlControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    // Arguments are passed straight through in declaration order; because each type is distinct, a
    // mismatch here is caught at compile time.
    return new ContextSynchroController_Factory(
        contextProvider,
        loggerProvider,
        amiBaseControllerProvider,
        amiContainerMappingEntryControllerProvider,
        amiDictControllerProvider,
        amiMappingControllerProvider,
        andamanContextServiceProvider,
        bannerControllerProvider,
        codeableConceptControllerProvider,
        contactsImporterControllerProvider,
        cotControllerProvider,
        deviceControlControllerProvider,
        deviceControllerProvider,
        dictFamilyControllerProvider,
        eventBusProvider,
        guiDictControllerProvider,
        languageControllerProvider,
        notificationControllerProvider,
        preferenceControllerProvider,
        timingControllerProvider,
        registrarControllerProvider,
        ruleControllerProvider,
        surveyControllerProvider,
        translationsControllerProvider,
        userPrefControllerProvider);
  }

  /**
   * Bare constructor call with no injection. Callers that use it must set the dependencies
   * themselves, as get() does, before using the controller.
   */
  public static ContextSynchroController newInstance() {
    return new ContextSynchroController();
  }
}
