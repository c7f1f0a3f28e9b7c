/*
 * Dagger Factory that builds AmiDictParserController in two steps: it calls the Context
 * constructor, then sets the four field dependencies through the members injector. Because of this
 * order, those fields are still unset while the constructor runs. Each call to get() asks every
 * provider again, so whether the dependencies are shared depends on how the providers are scoped.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiDictParserController_Factory implements Factory<AmiDictParserController> {
  /**
   * Providers are stored instead of values, so nothing is resolved until get() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public AmiDictParserController_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<AndamanContextService> contextServiceProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public AmiDictParserController get() {
    // Only Context goes through the constructor. The other dependencies are field-injected right
    // after.
    AmiDictParserController instance = newInstance(contextProvider.get());
    AmiDictParserController_MembersInjector.injectLogger(instance, loggerProvider.get());
    AmiDictParserController_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    AmiDictParserController_MembersInjector.injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    AmiDictParserController_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    return instance;
  }

  public static AmiDictParserController_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<AndamanContextService> contextServiceProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    // Static entry point with the same arguments as the constructor.
    return new AmiDictParserController_Factory(contextProvider, loggerProvider, contextServiceProvider, dictFamilyControllerProvider, objectMapperProvider);
  }

  /**
   * Builds the object without field injection, so logger, contextService, dictFamilyController and
   * objectMapper stay null until they are injected.
   */
  public static AmiDictParserController newInstance(Context context) {
    return new AmiDictParserController(context);
  }
}
