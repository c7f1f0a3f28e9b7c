/*
 * Supplies NotificationService instances to Dagger. It keeps one provider per constructor argument
 * and, on each get, asks every provider for a value and passes the values in constructor order to
 * newInstance.
 */
package com.mirovan.android.library.network.controllers;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationService_Factory implements Factory<NotificationService> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  public NotificationService_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<ServerConfig> serverConfigProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public NotificationService get() {
    // A new NotificationService is built on every call, and providers are queried again each time;
    // this method keeps nothing between calls.
    return newInstance(contextProvider.get(), loggerProvider.get(), objectMapperProvider.get(), serverConfigProvider.get());
  }

  public static NotificationService_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<ServerConfig> serverConfigProvider) {
    return new NotificationService_Factory(contextProvider, loggerProvider, objectMapperProvider, serverConfigProvider);
  }

  /**
   * Builds the service directly from ready values without the providers; get delegates here, so
   * both routes construct it the same way.
   */
  public static NotificationService newInstance(Context context, Logger logger,
      ObjectMapper objectMapper, ServerConfig serverConfig) {
    return new NotificationService(context, logger, objectMapper, serverConfig);
  }
}
