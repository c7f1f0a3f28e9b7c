/*
 * Creates A7ItemParsingController objects. create() always returns the same factory, while each
 * get() builds a new controller.
 */
package com.mirovan.android.modules.inout.synchro;

import dagger.internal.Factory;

public final class A7ItemParsingController_Factory implements Factory<A7ItemParsingController> {
  @Override
  public A7ItemParsingController get() {
    return newInstance();
  }

  public static A7ItemParsingController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static A7ItemParsingController newInstance() {
    return new A7ItemParsingController();
  }

  /**
   * The JVM initialises this holder class on first access, so the single factory instance is made
   * lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final A7ItemParsingController_Factory INSTANCE = new A7ItemParsingController_Factory();
  }
}
