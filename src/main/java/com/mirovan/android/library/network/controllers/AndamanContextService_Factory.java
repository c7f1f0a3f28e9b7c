/*
 * Builds AndamanContextService instances for Dagger. It keeps one provider per constructor
 * dependency. On each get() it pulls a value from every provider and hands them to the service
 * constructor in the order context, logger, object mapper, server config.
 */
package com.mirovan.android.library.network.controllers;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndamanContextService_Factory implements Factory<AndamanContextService> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  public AndamanContextService_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<ServerConfig> serverConfigProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public AndamanContextService get() {
    // Every call asks all four providers again and builds a new service. Whether a dependency
    // instance is reused depends on how each provider is scoped, not on this factory.
    return newInstance(contextProvider.get(), loggerProvider.get(), objectMapperProvider.get(), serverConfigProvider.get());
  }

  public static AndamanContextService_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<ServerConfig> serverConfigProvider) {
    return new AndamanContextService_Factory(contextProvider, loggerProvider, objectMapperProvider, serverConfigProvider);
  }

  /**
   * Builds the service straight from ready dependencies, bypassing the providers, with the same
   * argument order as the constructor.
   */
  public static AndamanContextService newInstance(Context context, Logger logger,
      ObjectMapper objectMapper, ServerConfig serverConfig) {
    return new AndamanContextService(context, logger, objectMapper, serverConfig);
  }
}
