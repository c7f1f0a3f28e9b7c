/*
 * Dagger factory that builds a new ShowcaseController on each get call, while the factory itself
 * is one lazily created shared instance.
 */
package com.mirovan.android.showcase.controller;

import dagger.internal.Factory;

public final class ShowcaseController_Factory implements Factory<ShowcaseController> {
  @Override
  public ShowcaseController get() {
    return newInstance();
  }

  public static ShowcaseController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowcaseController newInstance() {
    return new ShowcaseController();
  }

  private static final class InstanceHolder {
    private static final ShowcaseController_Factory INSTANCE = new ShowcaseController_Factory();
  }
}
