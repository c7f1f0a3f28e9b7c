/*
 * Dagger factory for AnyEndpointHttpClient. create() returns one shared, stateless factory held in
 * InstanceHolder, while get() builds a new client on every call.
 */
package com.mirovan.android.library.network.controllers;

import dagger.internal.Factory;

public final class AnyEndpointHttpClient_Factory implements Factory<AnyEndpointHttpClient> {
  @Override
  public AnyEndpointHttpClient get() {
    return newInstance();
  }

  public static AnyEndpointHttpClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnyEndpointHttpClient newInstance() {
    return new AnyEndpointHttpClient();
  }

  /**
   * The JVM initialises this holder class only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AnyEndpointHttpClient_Factory INSTANCE = new AnyEndpointHttpClient_Factory();
  }
}
