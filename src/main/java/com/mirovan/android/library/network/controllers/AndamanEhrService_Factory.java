/*
 * Builds AndamanEhrService instances for Dagger from four providers: context, logger, object
 * mapper and server config. Each service built here goes through the GenericNetworkService
 * constructor, which creates its CustomHttpClient and registers the service as a listener on the
 * given ServerConfig.
 */
package com.mirovan.android.library.network.controllers;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndamanEhrService_Factory implements Factory<AndamanEhrService> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  public AndamanEhrService_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<ServerConfig> serverConfigProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public AndamanEhrService get() {
    // Builds a new service on every call and caches nothing, so each get() also adds one more
    // listener to the ServerConfig it receives.
    return newInstance(contextProvider.get(), loggerProvider.get(), objectMapperProvider.get(), serverConfigProvider.get());
  }

  public static AndamanEhrService_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<ServerConfig> serverConfigProvider) {
    return new AndamanEhrService_Factory(contextProvider, loggerProvider, objectMapperProvider, serverConfigProvider);
  }

  /**
   * The Context is needed as well as the other three, because the service reads its web-service
   * path from a string resource during construction.
   */
  public static AndamanEhrService newInstance(Context context, Logger logger,
      ObjectMapper objectMapper, ServerConfig serverConfig) {
    return new AndamanEhrService(context, logger, objectMapper, serverConfig);
  }
}
