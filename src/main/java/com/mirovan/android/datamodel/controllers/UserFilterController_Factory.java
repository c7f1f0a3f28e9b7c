/*
 * Supplies UserFilterController instances for Dagger. It holds no state, so one factory object is
 * shared.
 */
package com.mirovan.android.datamodel.controllers;

import dagger.internal.Factory;

public final class UserFilterController_Factory implements Factory<UserFilterController> {
  @Override
  public UserFilterController get() {
    // Returns a new controller on every call.
    return newInstance();
  }

  public static UserFilterController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserFilterController newInstance() {
    return new UserFilterController();
  }

  /**
   * The holder class is initialized by the JVM on first use in create(), which creates the one
   * shared factory lazily.
   */
  private static final class InstanceHolder {
    private static final UserFilterController_Factory INSTANCE = new UserFilterController_Factory();
  }
}
