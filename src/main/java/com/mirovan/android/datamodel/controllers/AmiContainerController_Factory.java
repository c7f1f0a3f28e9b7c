/*
 * Builds AmiContainerController instances. It calls the Context constructor first and then sets
 * each injected field through AmiContainerController_MembersInjector. Three of the dependencies
 * are wrapped in DoubleCheck.lazy, so they are resolved on first use. The others are taken from
 * their providers on every get(). The factory holds only providers, and each get() builds a new
 * instance.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.network.controllers.AndamanEhrService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one Provider for each dependency of the controller: the constructor's Context plus the
 * nine injected fields.
 */
public final class AmiContainerController_Factory implements Factory<AmiContainerController> {
  private final Provider<Context> contextProvider;

  private final Provider<AndamanEhrService> andamanEhrServiceProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<com.mirovan.android.library.datamodel.controllers.AmiContainerController>
      amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiContainerMappingEntryController>
      amiContainerMappingEntryControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  /**
   * Only stores the providers, and none of them is called until get().
   */
  public AmiContainerController_Factory(
      Provider<Context> contextProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<com.mirovan.android.library.datamodel.controllers.AmiContainerController>
              amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<RuleController> ruleControllerProvider) {
    this.contextProvider = contextProvider;
    this.andamanEhrServiceProvider = andamanEhrServiceProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
  }

  @Override
  public AmiContainerController get() {
    // Construction comes before every field injection, which matches the controller's constructor
    // not using injected fields.
    AmiContainerController instance = newInstance(contextProvider.get());
    // The service is wrapped lazily, matching the Lazy field type, so the provider is consulted
    // only on the first get() of the wrapper.
    AmiContainerController_MembersInjector.injectAndamanEhrService(
        instance, DoubleCheck.lazy(andamanEhrServiceProvider));
    // Eagerly injected dependencies are taken from their providers during this call.
    AmiContainerController_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    AmiContainerController_MembersInjector.injectAmiContainerCacheController(
        instance, amiContainerCacheControllerProvider.get());
    AmiContainerController_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider.get());
    AmiContainerController_MembersInjector.injectAmiContainerLazyCacheController(
        instance, amiContainerLazyCacheControllerProvider.get());
    // The mapping-entry controller is wrapped lazily, like the service above.
    AmiContainerController_MembersInjector.injectAmiContainerMappingEntryController(
        instance, DoubleCheck.lazy(amiContainerMappingEntryControllerProvider));
    AmiContainerController_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    AmiContainerController_MembersInjector.injectIdentifierController(
        instance, identifierControllerProvider.get());
    // The rule controller is the third lazily wrapped dependency, and the other six fields get
    // direct instances.
    AmiContainerController_MembersInjector.injectRuleController(
        instance, DoubleCheck.lazy(ruleControllerProvider));
    return instance;
  }

  /**
   * Static entry point that takes the same ten providers, in the same order as the constructor.
   */
  public static AmiContainerController_Factory create(
      Provider<Context> contextProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<com.mirovan.android.library.datamodel.controllers.AmiContainerController>
              amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<RuleController> ruleControllerProvider) {
    return new AmiContainerController_Factory(
        contextProvider,
        andamanEhrServiceProvider,
        amiBaseControllerProvider,
        amiContainerCacheControllerProvider,
        amiContainerControllerProvider,
        amiContainerLazyCacheControllerProvider,
        amiContainerMappingEntryControllerProvider,
        amiDictControllerProvider,
        identifierControllerProvider,
        ruleControllerProvider);
  }

  /**
   * Constructs with the Context only and sets no fields, so an instance from here has null
   * injected fields until they are injected.
   */
  public static AmiContainerController newInstance(Context context) {
    return new AmiContainerController(context);
  }
}
