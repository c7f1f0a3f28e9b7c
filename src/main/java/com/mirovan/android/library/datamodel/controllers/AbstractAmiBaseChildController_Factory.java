/*
 * Dagger factory for AbstractAmiBaseChildController: create() always returns one shared factory,
 * held by a lazily initialised nested class, while get() and newInstance() build a new controller
 * on every call.
 */
package com.mirovan.android.library.datamodel.controllers;

import dagger.internal.Factory;

public final class AbstractAmiBaseChildController_Factory
    implements Factory<AbstractAmiBaseChildController> {
  @Override
  public AbstractAmiBaseChildController get() {
    return newInstance();
  }

  public static AbstractAmiBaseChildController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AbstractAmiBaseChildController newInstance() {
    return new AbstractAmiBaseChildController();
  }

  private static final class InstanceHolder {
    private static final AbstractAmiBaseChildController_Factory INSTANCE = new AbstractAmiBaseChildController_Factory();
  }
}
