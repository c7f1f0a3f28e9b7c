/*
 * Dagger factory for ServerConfig. create hands out one shared factory kept in a lazily
 * initialised holder class, while get builds a new ServerConfig on each call.
 */
package com.mirovan.android.library.network.controllers;

import dagger.internal.Factory;

public final class ServerConfig_Factory implements Factory<ServerConfig> {
  @Override
  public ServerConfig get() {
    return newInstance();
  }

  public static ServerConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerConfig newInstance() {
    return new ServerConfig();
  }

  private static final class InstanceHolder {
    private static final ServerConfig_Factory INSTANCE = new ServerConfig_Factory();
  }
}
