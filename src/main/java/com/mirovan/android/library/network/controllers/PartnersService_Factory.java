/*
 * Supplies PartnersService instances to Dagger from four providers, one per constructor argument.
 * get reads each provider once per call and passes the values in constructor order to newInstance.
 */
package com.mirovan.android.library.network.controllers;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnersService_Factory implements Factory<PartnersService> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  public PartnersService_Factory(Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<ServerConfig> serverConfigProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public PartnersService get() {
    // Every call constructs a fresh PartnersService; any sharing of instances has to come from
    // whoever holds this factory.
    return newInstance(contextProvider.get(), loggerProvider.get(), objectMapperProvider.get(), serverConfigProvider.get());
  }

  public static PartnersService_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<ServerConfig> serverConfigProvider) {
    return new PartnersService_Factory(contextProvider, loggerProvider, objectMapperProvider, serverConfigProvider);
  }

  /**
   * Constructs the service from ready values without touching the providers; get goes through
   * here, so both paths build it the same way.
   */
  public static PartnersService newInstance(Context context, Logger logger,
      ObjectMapper objectMapper, ServerConfig serverConfig) {
    return new PartnersService(context, logger, objectMapper, serverConfig);
  }
}
