/*
 * Builds GuiDictParserController objects for Dagger's Factory interface. It keeps one Provider for
 * each constructor argument. Each get() asks every provider for a value and passes the five values
 * to the constructor in the constructor's own order. The static create and newInstance methods let
 * a caller build the factory or the controller directly, without first holding a factory instance.
 */
package com.mirovan.android.library.datamodel.controllers.dict.gui;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuiDictParserController_Factory implements Factory<GuiDictParserController> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public GuiDictParserController_Factory(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public GuiDictParserController get() {
    return newInstance(
        contextProvider.get(),
        loggerProvider.get(),
        contextServiceProvider.get(),
        dictFamilyControllerProvider.get(),
        objectMapperProvider.get());
  }

  public static GuiDictParserController_Factory create(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    // The providers are stored as given; none of them is called until get() runs.
    return new GuiDictParserController_Factory(contextProvider, loggerProvider, contextServiceProvider, dictFamilyControllerProvider, objectMapperProvider);
  }

  /**
   * The argument order must match GuiDictParserController's constructor (context, logger, context
   * service, dictionary family controller, object mapper), because every value is passed through
   * unchanged.
   */
  public static GuiDictParserController newInstance(Context context, Logger logger,
      AndamanContextService contextService, DictFamilyController dictFamilyController,
      ObjectMapper objectMapper) {
    return new GuiDictParserController(context, logger, contextService, dictFamilyController, objectMapper);
  }
}
