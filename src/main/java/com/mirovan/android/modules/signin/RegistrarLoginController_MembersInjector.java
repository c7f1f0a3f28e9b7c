/*
 * Assigns fourteen dependencies into the fields of an existing RegistrarLoginController, each
 * taken from a Provider captured when this injector is built. injectMembers fetches the values in
 * a fixed order and passes each to one static setter per field. The setters are public so
 * RegistrarLoginController_Factory can set fields without an injector instance. The ehr service,
 * context service and language controller are stored as Lazy wrappers, so their Providers are not
 * called during injection, while the other eleven are resolved at once.
 */
package com.mirovan.android.modules.signin;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.controllers.RecaptchaController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Needs an instance that has already been constructed; it never creates one and never supplies
 * constructor arguments.
 */
public final class RegistrarLoginController_MembersInjector
    implements MembersInjector<RegistrarLoginController> {
  /**
   * The Providers match the controller's injected fields one to one. The three that feed Lazy
   * fields are kept as plain Providers here and are wrapped only when injectMembers runs.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanEhrService> ehrServiceProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RecaptchaController> recaptchaControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Stores the Providers without calling them, so building the injector resolves nothing.
   */
  public RegistrarLoginController_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<AndamanEhrService> ehrServiceProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RecaptchaController> recaptchaControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    // Plain assignments: no Provider is called here and none is checked for null.
    this.loggerProvider = loggerProvider;
    this.ehrServiceProvider = ehrServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.recaptchaControllerProvider = recaptchaControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface. The fourteen
   * Providers are positional and must keep the same order.
   */
  public static MembersInjector<RegistrarLoginController> create(
      Provider<Logger> loggerProvider,
      Provider<AndamanEhrService> ehrServiceProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RecaptchaController> recaptchaControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new RegistrarLoginController_MembersInjector(loggerProvider, ehrServiceProvider, contextServiceProvider, amiBaseControllerProvider, amiDictControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, deviceControllerProvider, devicePropertyControllerProvider, languageControllerProvider, preferenceControllerProvider, recaptchaControllerProvider, registrarControllerProvider, translationsControllerProvider);
  }

  /**
   * Values are fetched and assigned in the order listed. If a Provider throws, the fields assigned
   * before it stay set and the later fields keep their previous values.
   */
  @Override
  public void injectMembers(RegistrarLoginController instance) {
    injectLogger(instance, loggerProvider.get());
    // No value is fetched here: DoubleCheck.lazy returns a Lazy that calls the Provider on its
    // first get and returns the cached result after that.
    injectEhrService(instance, DoubleCheck.lazy(ehrServiceProvider));
    injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    // Resolved eagerly, so get runs now and this dependency exists before any method of the
    // controller is called.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    // The language controller is the only controller type wrapped in Lazy, so it is requested from
    // its Provider only when the controller first calls get on this field.
    injectLanguageController(instance, DoubleCheck.lazy(languageControllerProvider));
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRecaptchaController(instance, recaptchaControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Each static setter is a bare field write with no null check, and calling it again replaces the
   * earlier reference.
   */
  public static void injectLogger(RegistrarLoginController instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Takes the Lazy itself rather than a service, so the caller supplies the wrapper and the
   * controller decides when to unwrap it.
   */
  public static void injectEhrService(
      RegistrarLoginController instance, Lazy<AndamanEhrService> ehrService) {
    instance.ehrService = ehrService;
  }

  public static void injectContextService(
      RegistrarLoginController instance, Lazy<AndamanContextService> contextService) {
    instance.contextService = contextService;
  }

  public static void injectAmiBaseController(
      RegistrarLoginController instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiDictController(
      RegistrarLoginController instance, AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiContainerCacheController(
      RegistrarLoginController instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(
      RegistrarLoginController instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectDeviceController(
      RegistrarLoginController instance, DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectDevicePropertyController(
      RegistrarLoginController instance,
      DevicePropertyController devicePropertyController) {
    instance.devicePropertyController = devicePropertyController;
  }

  /**
   * Stores a Lazy to match the field type, so a plain LanguageController cannot be passed here
   * directly.
   */
  public static void injectLanguageController(
      RegistrarLoginController instance, Lazy<LanguageController> languageController) {
    instance.languageController = languageController;
  }

  public static void injectPreferenceController(
      RegistrarLoginController instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRecaptchaController(
      RegistrarLoginController instance, RecaptchaController recaptchaController) {
    instance.recaptchaController = recaptchaController;
  }

  public static void injectRegistrarController(
      RegistrarLoginController instance, RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  /**
   * This is the last setter, and injectMembers also assigns this field last, so it is the final
   * field written during injection.
   */
  public static void injectTranslationsController(
      RegistrarLoginController instance, TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
