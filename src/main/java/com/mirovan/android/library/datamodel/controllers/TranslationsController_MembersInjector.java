/*
 * Fills the dependency fields of an already constructed TranslationsController using Dagger's
 * MembersInjector contract. The nine providers are captured at construction and are not called
 * until injectMembers runs. Four dependencies are resolved at once through Provider.get(). The
 * other five are wrapped in DoubleCheck.lazy, so the controller holds a Lazy handle that builds
 * its target on the first get() and reuses it afterwards. The static inject methods write one
 * field each and can also be called directly by other Dagger classes.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.modules.iEHR.DemoIEHRController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field of TranslationsController, in the same order as the
 * constructor and create parameters.
 */
public final class TranslationsController_MembersInjector implements MembersInjector<TranslationsController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<SerializationController> serializationControllerProvider;

  private final Provider<DemoIEHRController> demoIEHRControllerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  /**
   * Only stores the providers. Nothing is built here, so it is cheap to create even when some
   * dependencies are expensive.
   */
  public TranslationsController_MembersInjector(Provider<Logger> loggerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<SerializationController> serializationControllerProvider,
      Provider<DemoIEHRController> demoIEHRControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AmiDictController> amiDictControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.serializationControllerProvider = serializationControllerProvider;
    this.demoIEHRControllerProvider = demoIEHRControllerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
  }

  /**
   * Static entry point that gives the same result as calling the constructor with the same nine
   * providers in the same order.
   */
  public static MembersInjector<TranslationsController> create(
      Provider<Logger> loggerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<SerializationController> serializationControllerProvider,
      Provider<DemoIEHRController> demoIEHRControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AmiDictController> amiDictControllerProvider) {
    return new TranslationsController_MembersInjector(loggerProvider, languageControllerProvider, preferenceControllerProvider, registrarControllerProvider, roleControllerProvider, serializationControllerProvider, demoIEHRControllerProvider, contextServiceProvider, amiDictControllerProvider);
  }

  /**
   * Logger, PreferenceController, RoleController and SerializationController are built or fetched
   * during this call. The other five are handed over as Lazy wrappers, so building them is
   * deferred until the controller first asks for them. Each call makes new Lazy wrappers, so two
   * injected instances do not share a memoized value.
   */
  @Override
  public void injectMembers(TranslationsController instance) {
    injectLogger(instance, loggerProvider.get());
    // DoubleCheck.lazy memoizes with double-checked locking: the first languageController.get()
    // calls the provider once, and every later get() on the same wrapper returns that same object,
    // even across threads.
    injectLanguageController(instance, DoubleCheck.lazy(languageControllerProvider));
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, DoubleCheck.lazy(registrarControllerProvider));
    injectRoleController(instance, roleControllerProvider.get());
    injectSerializationController(instance, serializationControllerProvider.get());
    injectDemoIEHRController(instance, DoubleCheck.lazy(demoIEHRControllerProvider));
    injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
  }

  /**
   * The static setters assign the field directly, so the target fields must be visible from this
   * package. Calling one again overwrites the earlier value.
   */
  public static void injectLogger(TranslationsController instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectLanguageController(TranslationsController instance,
      Lazy<LanguageController> languageController) {
    instance.languageController = languageController;
  }

  public static void injectPreferenceController(TranslationsController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRegistrarController(TranslationsController instance,
      Lazy<RegistrarController> registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectRoleController(TranslationsController instance,
      RoleController roleController) {
    instance.roleController = roleController;
  }

  public static void injectSerializationController(TranslationsController instance,
      SerializationController serializationController) {
    instance.serializationController = serializationController;
  }

  public static void injectDemoIEHRController(TranslationsController instance,
      Lazy<DemoIEHRController> demoIEHRController) {
    instance.demoIEHRController = demoIEHRController;
  }

  public static void injectContextService(TranslationsController instance,
      Lazy<AndamanContextService> contextService) {
    instance.contextService = contextService;
  }

  /**
   * Last field set by injectMembers. A caller that uses the static setters one by one must set
   * every field itself, because nothing here checks that all nine were assigned.
   */
  public static void injectAmiDictController(TranslationsController instance,
      Lazy<AmiDictController> amiDictController) {
    instance.amiDictController = amiDictController;
  }
}
