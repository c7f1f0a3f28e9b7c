/*
 * Dagger MembersInjector that fills the controller's four injected fields: logger, context
 * service, dict family controller and object mapper. Its static setters write the protected fields
 * directly, which works because this class is in the same package as the controller. The factory
 * calls those setters without creating an injector, and injectMembers calls them on an existing
 * instance, each time with a fresh value from the matching provider.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiDictParserController_MembersInjector implements MembersInjector<AmiDictParserController> {
  /**
   * One provider per injected field. Each is queried on every injectMembers call.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public AmiDictParserController_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.loggerProvider = loggerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static MembersInjector<AmiDictParserController> create(Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    // Static entry point with the same arguments as the constructor.
    return new AmiDictParserController_MembersInjector(loggerProvider, contextServiceProvider, dictFamilyControllerProvider, objectMapperProvider);
  }

  @Override
  public void injectMembers(AmiDictParserController instance) {
    // Fills all four fields, in the same order the factory uses, replacing any values already set.
    injectLogger(instance, loggerProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
  }

  public static void injectLogger(AmiDictParserController instance, Logger logger) {
    // Assigns directly, with no null check, so a null from the provider leaves the field null.
    instance.logger = logger;
  }

  public static void injectContextService(AmiDictParserController instance,
      AndamanContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectDictFamilyController(AmiDictParserController instance,
      DictFamilyController dictFamilyController) {
    instance.dictFamilyController = dictFamilyController;
  }

  public static void injectObjectMapper(AmiDictParserController instance,
      ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }
}
