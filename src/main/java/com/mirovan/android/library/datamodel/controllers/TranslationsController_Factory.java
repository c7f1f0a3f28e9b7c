/*
 * Builds TranslationsController objects. get() constructs one from the Android Context alone and
 * then sets nine more dependencies through TranslationsController_MembersInjector's static
 * setters. Unlike TimingController, the Logger here is a field set after construction, so it is
 * still unset while the constructor runs. Five of the nine (language, registrar, the
 * DemoIEHRController, the context service and the AmiDictController) are passed as
 * DoubleCheck.lazy wrappers and resolved only on first use. The logger, preference, role and
 * serialization controllers are fetched immediately.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.modules.iEHR.DemoIEHRController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps providers only, and each get() call makes a new TranslationsController.
 */
public final class TranslationsController_Factory implements Factory<TranslationsController> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<SerializationController> serializationControllerProvider;

  private final Provider<DemoIEHRController> demoIEHRControllerProvider;

  /**
   * This provider supplies AndamanContextService under the name contextService. It maps to
   * injectContextService and is separate from the Android Context supplied by contextProvider.
   */
  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  /**
   * The constructor only keeps the ten providers and calls none of them.
   */
  public TranslationsController_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<SerializationController> serializationControllerProvider,
      Provider<DemoIEHRController> demoIEHRControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AmiDictController> amiDictControllerProvider) {
    this.contextProvider = contextProvider;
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

  @Override
  public TranslationsController get() {
    // The Context is resolved first because it is the only constructor argument. Every other
    // dependency is set afterwards.
    TranslationsController instance = newInstance(contextProvider.get());
    // The logger is injected eagerly but only after construction, so the constructor cannot log
    // through it.
    TranslationsController_MembersInjector.injectLogger(instance, loggerProvider.get());
    // This step wraps the provider in a caching Lazy; the language controller is created only on
    // the controller's first get() on this field.
    TranslationsController_MembersInjector.injectLanguageController(instance, DoubleCheck.lazy(languageControllerProvider));
    TranslationsController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    TranslationsController_MembersInjector.injectRegistrarController(instance, DoubleCheck.lazy(registrarControllerProvider));
    TranslationsController_MembersInjector.injectRoleController(instance, roleControllerProvider.get());
    TranslationsController_MembersInjector.injectSerializationController(instance, serializationControllerProvider.get());
    TranslationsController_MembersInjector.injectDemoIEHRController(instance, DoubleCheck.lazy(demoIEHRControllerProvider));
    // The context service and the dictionary controller on the next line are deferred the same
    // way, so building a TranslationsController does not create either of them.
    TranslationsController_MembersInjector.injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    TranslationsController_MembersInjector.injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    return instance;
  }

  /**
   * This static entry point forwards all ten providers unchanged, in constructor order.
   */
  public static TranslationsController_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<SerializationController> serializationControllerProvider,
      Provider<DemoIEHRController> demoIEHRControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AmiDictController> amiDictControllerProvider) {
    return new TranslationsController_Factory(contextProvider, loggerProvider, languageControllerProvider, preferenceControllerProvider, registrarControllerProvider, roleControllerProvider, serializationControllerProvider, demoIEHRControllerProvider, contextServiceProvider, amiDictControllerProvider);
  }

  /**
   * This method returns a controller with none of the nine injected fields set; they stay unset
   * until the MembersInjector setters run.
   */
  public static TranslationsController newInstance(Context context) {
    return new TranslationsController(context);
  }
}
