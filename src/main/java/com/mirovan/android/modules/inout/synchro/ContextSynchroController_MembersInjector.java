/*
 * Fills the dependency fields of a ContextSynchroController from twenty-five javax.inject
 * Providers, one provider per field. The providers are handed in once, through create or the
 * constructor, and kept in final fields. Each injectMembers call then asks every provider for a
 * value with get() and passes it to the matching static inject method, which writes it straight
 * into the target's field. These are plain field assignments made from another class in the same
 * package, so none of the target fields can be private. The static inject methods also work on
 * their own, to set or replace one dependency without building an injector.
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

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContextSynchroController_MembersInjector implements MembersInjector<ContextSynchroController> {
  /**
   * Each field holds a provider, not the dependency itself, so nothing is looked up until
   * injectMembers runs. Whether get() hands back a shared object or a new one each time depends on
   * how the provider was built, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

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

  /**
   * The bus arrives through its own provider like any other dependency; nothing in this class
   * registers the target as a subscriber.
   */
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
   * Stores the providers exactly as given, with no null checks. A null provider is accepted here
   * and only fails later, as a NullPointerException when injectMembers calls its get().
   */
  public ContextSynchroController_MembersInjector(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<AmiBaseController> amiBaseControllerProvider,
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

  /**
   * Static factory that passes every argument, in the same position, to the constructor. Each
   * parameter has a different Provider type argument, so passing two of them in swapped order
   * fails to compile instead of wiring the wrong object into a field.
   */
  public static MembersInjector<ContextSynchroController> create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<AmiBaseController> amiBaseControllerProvider,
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
    // The argument order here must stay identical to the constructor's parameter list; timing
    // comes before registrar in both, so the order is not alphabetical.
    return new ContextSynchroController_MembersInjector(contextProvider, loggerProvider, amiBaseControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, amiMappingControllerProvider, andamanContextServiceProvider, bannerControllerProvider, codeableConceptControllerProvider, contactsImporterControllerProvider, cotControllerProvider, deviceControlControllerProvider, deviceControllerProvider, dictFamilyControllerProvider, eventBusProvider, guiDictControllerProvider, languageControllerProvider, notificationControllerProvider, preferenceControllerProvider, timingControllerProvider, registrarControllerProvider, ruleControllerProvider, surveyControllerProvider, translationsControllerProvider, userPrefControllerProvider);
  }

  /**
   * Calls get() on each provider exactly once per call and writes the results in constructor
   * order. If any get() throws, the loop stops there: fields before it are already set and the
   * rest keep whatever they held, leaving the instance partly injected. Calling it a second time
   * overwrites all twenty-five fields with fresh get() results.
   */
  @Override
  public void injectMembers(ContextSynchroController instance) {
    // Context is written first and the user preference controller last; adding a dependency means
    // adding it to the fields, the constructor, create and this sequence together, or it is never
    // set.
    injectContext(instance, contextProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiMappingController(instance, amiMappingControllerProvider.get());
    injectAndamanContextService(instance, andamanContextServiceProvider.get());
    injectBannerController(instance, bannerControllerProvider.get());
    injectCodeableConceptController(instance, codeableConceptControllerProvider.get());
    injectContactsImporterController(instance, contactsImporterControllerProvider.get());
    injectCotController(instance, cotControllerProvider.get());
    injectDeviceControlController(instance, deviceControlControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectLanguageController(instance, languageControllerProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectTimingController(instance, timingControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
    injectSurveyController(instance, surveyControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
    injectUserPrefController(instance, userPrefControllerProvider.get());
  }

  /**
   * Stores the given Context with no null check, so a null context is written as is; a null
   * instance throws NullPointerException.
   */
  public static void injectContext(ContextSynchroController instance, Context context) {
    instance.context = context;
  }

  /**
   * Replaces any logger already on the instance; nothing is returned or validated.
   */
  public static void injectLogger(ContextSynchroController instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Like each inject method below, this is a single unconditional field write that replaces the
   * previous value, whatever it was.
   */
  public static void injectAmiBaseController(ContextSynchroController instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  /**
   * Receives its value from the mapping-entry provider, the fourth one in injectMembers.
   */
  public static void injectAmiContainerMappingEntryController(
      ContextSynchroController instance,
      AmiContainerMappingEntryController amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }

  public static void injectAmiDictController(ContextSynchroController instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiMappingController(ContextSynchroController instance,
      AmiMappingController amiMappingController) {
    instance.amiMappingController = amiMappingController;
  }

  /**
   * Only the reference is stored; no call is made on the service while injecting.
   */
  public static void injectAndamanContextService(ContextSynchroController instance,
      AndamanContextService andamanContextService) {
    instance.andamanContextService = andamanContextService;
  }

  public static void injectBannerController(ContextSynchroController instance,
      BannerController bannerController) {
    instance.bannerController = bannerController;
  }

  public static void injectCodeableConceptController(ContextSynchroController instance,
      CodeableConceptController codeableConceptController) {
    instance.codeableConceptController = codeableConceptController;
  }

  public static void injectContactsImporterController(ContextSynchroController instance,
      ContactsImporterController contactsImporterController) {
    instance.contactsImporterController = contactsImporterController;
  }

  /**
   * A null controller is stored like any other value; later use of the field on the target would
   * then fail there, not here.
   */
  public static void injectCotController(ContextSynchroController instance,
      CotController cotController) {
    instance.cotController = cotController;
  }

  public static void injectDeviceControlController(ContextSynchroController instance,
      DeviceControlController deviceControlController) {
    instance.deviceControlController = deviceControlController;
  }

  public static void injectDeviceController(ContextSynchroController instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectDictFamilyController(ContextSynchroController instance,
      DictFamilyController dictFamilyController) {
    instance.dictFamilyController = dictFamilyController;
  }

  /**
   * Only stores the bus reference; this write does not register the instance on the bus.
   */
  public static void injectEventBus(ContextSynchroController instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGuiDictController(ContextSynchroController instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectLanguageController(ContextSynchroController instance,
      LanguageController languageController) {
    instance.languageController = languageController;
  }

  public static void injectNotificationController(ContextSynchroController instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  public static void injectPreferenceController(ContextSynchroController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  /**
   * Called before injectRegistrarController in injectMembers, matching the constructor's parameter
   * order.
   */
  public static void injectTimingController(ContextSynchroController instance,
      TimingController timingController) {
    instance.timingController = timingController;
  }

  /**
   * Called right after the timing controller is written, as the twenty-first of the twenty-five
   * writes.
   */
  public static void injectRegistrarController(ContextSynchroController instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectRuleController(ContextSynchroController instance,
      RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  public static void injectSurveyController(ContextSynchroController instance,
      SurveyController surveyController) {
    instance.surveyController = surveyController;
  }

  /**
   * Second-to-last write in injectMembers.
   */
  public static void injectTranslationsController(ContextSynchroController instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  /**
   * Final write in injectMembers; once it returns normally, every one of the twenty-five fields
   * holds a value taken from its provider.
   */
  public static void injectUserPrefController(ContextSynchroController instance,
      UserPrefController userPrefController) {
    instance.userPrefController = userPrefController;
  }
}
