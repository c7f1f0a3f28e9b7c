/*
 * Builds RegistrarLoginController instances for Dagger: a Context goes in through the constructor,
 * then fourteen more dependencies go in through field injection. Fifteen Providers are captured at
 * construction, and every get call creates a new controller, so any sharing of instances comes
 * from how the Providers are scoped, not from this class. Three dependencies, the two network
 * services and the language controller, are passed as Lazy wrappers so that they are resolved only
 * on first use. All the others are resolved at once during get. Fields are assigned through
 * RegistrarLoginController_MembersInjector's static setters, not through its injectMembers.
 */
package com.mirovan.android.modules.signin;

import android.content.Context;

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

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrarLoginController_Factory implements Factory<RegistrarLoginController> {
  /**
   * This is the only dependency the constructor uses; every other Provider feeds field injection
   * after the object exists.
   */
  private final Provider<Context> contextProvider;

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

  public RegistrarLoginController_Factory(
      Provider<Context> contextProvider,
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
    // The Providers are stored as given with no null checks, so a null Provider fails only when
    // get reaches it.
    this.contextProvider = contextProvider;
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
   * Construction has to come first, because fields can be assigned only once newInstance has
   * returned an object. The injection calls below repeat the list in
   * RegistrarLoginController_MembersInjector.injectMembers, so adding or removing a field means
   * changing both places.
   */
  @Override
  public RegistrarLoginController get() {
    RegistrarLoginController instance = newInstance(contextProvider.get());
    RegistrarLoginController_MembersInjector.injectLogger(instance, loggerProvider.get());
    // DoubleCheck.lazy wraps the Provider so nothing is fetched now. The first get on the Lazy
    // calls the Provider, later gets return that same cached value, and locking makes sure
    // concurrent first calls still see one value.
    RegistrarLoginController_MembersInjector.injectEhrService(instance, DoubleCheck.lazy(ehrServiceProvider));
    RegistrarLoginController_MembersInjector.injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    // These Providers are called immediately, so an exception thrown while building one of these
    // dependencies comes out of this get call.
    RegistrarLoginController_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    RegistrarLoginController_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    RegistrarLoginController_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    RegistrarLoginController_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider.get());
    RegistrarLoginController_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    RegistrarLoginController_MembersInjector.injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    // Unlike its neighbours, the language controller is deferred like the two services above, so
    // it is not requested from its Provider while the login controller is being built.
    RegistrarLoginController_MembersInjector.injectLanguageController(instance, DoubleCheck.lazy(languageControllerProvider));
    RegistrarLoginController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    RegistrarLoginController_MembersInjector.injectRecaptchaController(instance, recaptchaControllerProvider.get());
    RegistrarLoginController_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    RegistrarLoginController_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    // The returned instance has every field assigned, and this factory keeps no reference to it.
    return instance;
  }

  /**
   * Static equivalent of the constructor. It performs no checks and takes the Providers in the
   * same order.
   */
  public static RegistrarLoginController_Factory create(
      Provider<Context> contextProvider,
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
    return new RegistrarLoginController_Factory(contextProvider, loggerProvider, ehrServiceProvider, contextServiceProvider, amiBaseControllerProvider, amiDictControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, deviceControllerProvider, devicePropertyControllerProvider, languageControllerProvider, preferenceControllerProvider, recaptchaControllerProvider, registrarControllerProvider, translationsControllerProvider);
  }

  /**
   * Runs only the constructor and leaves every field-injected member unset, so a caller that uses
   * this directly must inject the fields itself, as get does.
   */
  public static RegistrarLoginController newInstance(Context context) {
    return new RegistrarLoginController(context);
  }
}
