/*
 * Supplies BodyController instances to Dagger. create returns one shared factory, held lazily in
 * InstanceHolder, while get and newInstance each build a new controller.
 */
package com.mirovan.android.library.body;

import dagger.internal.Factory;

public final class BodyController_Factory implements Factory<BodyController> {
  @Override
  public BodyController get() {
    return newInstance();
  }

  public static BodyController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BodyController newInstance() {
    return new BodyController();
  }

  private static final class InstanceHolder {
    private static final BodyController_Factory INSTANCE = new BodyController_Factory();
  }
}
