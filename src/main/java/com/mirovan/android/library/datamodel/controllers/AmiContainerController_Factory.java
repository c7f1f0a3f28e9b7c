/*
 * Dagger factory for the dependency-free AmiContainerController. create() returns one shared
 * factory held in a lazily initialised holder class, while get() and newInstance() build a new
 * controller on every call.
 */
package com.mirovan.android.library.datamodel.controllers;

import dagger.internal.Factory;

public final class AmiContainerController_Factory implements Factory<AmiContainerController> {
  @Override
  public AmiContainerController get() {
    return newInstance();
  }

  public static AmiContainerController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmiContainerController newInstance() {
    return new AmiContainerController();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised only on the first create(), which gives one factory instance
     * without explicit locking.
     */
    private static final AmiContainerController_Factory INSTANCE = new AmiContainerController_Factory();
  }
}
