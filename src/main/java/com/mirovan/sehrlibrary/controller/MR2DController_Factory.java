/*
 * Produces MR2DController objects, which need no dependencies, so a single factory instance is
 * shared by every caller of create.
 */
package com.mirovan.sehrlibrary.controller;

import dagger.internal.Factory;

public final class MR2DController_Factory implements Factory<MR2DController> {
  @Override
  public MR2DController get() {
    return newInstance();
  }

  public static MR2DController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MR2DController newInstance() {
    return new MR2DController();
  }

  /**
   * The JVM initializes this holder on the first create call, so the shared factory is built once,
   * and only when it is first needed.
   */
  private static final class InstanceHolder {
    private static final MR2DController_Factory INSTANCE = new MR2DController_Factory();
  }
}
