/*
 * Fills five fields of a CustomHttpClient that already exists, using providers. injectMembers
 * takes one value from each provider and assigns them in a fixed order: logger, helper, OkHttp
 * client, object mapper, server config. Each static inject method sets one field by writing
 * straight to the instance. Because this class sits in the same package, those fields must not be
 * private.
 */
package com.mirovan.android.library.network.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CustomHttpClient_MembersInjector implements MembersInjector<CustomHttpClient> {
  private final Provider<Logger> loggerProvider;

  private final Provider<HttpClientHelper> httpClientHelperProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  public CustomHttpClient_MembersInjector(Provider<Logger> loggerProvider,
      Provider<HttpClientHelper> httpClientHelperProvider, Provider<OkHttpClient> clientProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<ServerConfig> serverConfigProvider) {
    this.loggerProvider = loggerProvider;
    this.httpClientHelperProvider = httpClientHelperProvider;
    this.clientProvider = clientProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  public static MembersInjector<CustomHttpClient> create(Provider<Logger> loggerProvider,
      Provider<HttpClientHelper> httpClientHelperProvider, Provider<OkHttpClient> clientProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<ServerConfig> serverConfigProvider) {
    return new CustomHttpClient_MembersInjector(loggerProvider, httpClientHelperProvider, clientProvider, objectMapperProvider, serverConfigProvider);
  }

  /**
   * Each call takes fresh values from the providers, so injecting the same instance twice
   * overwrites all five fields.
   */
  @Override
  public void injectMembers(CustomHttpClient instance) {
    injectLogger(instance, loggerProvider.get());
    injectHttpClientHelper(instance, httpClientHelperProvider.get());
    injectClient(instance, clientProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectServerConfig(instance, serverConfigProvider.get());
  }

  public static void injectLogger(CustomHttpClient instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectHttpClientHelper(CustomHttpClient instance,
      HttpClientHelper httpClientHelper) {
    instance.httpClientHelper = httpClientHelper;
  }

  /**
   * The qualifier shows which OkHttpClient binding fills the client field. clientProvider has to
   * supply the binding named "httpClient".
   */
  @Named("httpClient")
  public static void injectClient(CustomHttpClient instance, OkHttpClient client) {
    instance.client = client;
  }

  public static void injectObjectMapper(CustomHttpClient instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  /**
   * The instance stores the ServerConfig as given and does not register with it.
   */
  public static void injectServerConfig(CustomHttpClient instance, ServerConfig serverConfig) {
    instance.serverConfig = serverConfig;
  }
}
