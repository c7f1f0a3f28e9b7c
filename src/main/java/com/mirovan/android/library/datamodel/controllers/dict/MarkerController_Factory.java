/*
 * Supplies MarkerController objects for Dagger. create() hands out one shared factory kept in a
 * lazily loaded holder class, while get() builds a new MarkerController on every call.
 */
package com.mirovan.android.library.datamodel.controllers.dict;

import dagger.internal.Factory;

public final class MarkerController_Factory implements Factory<MarkerController> {
  @Override
  public MarkerController get() {
    return newInstance();
  }

  public static MarkerController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarkerController newInstance() {
    return new MarkerController();
  }

  private static final class InstanceHolder {
    private static final MarkerController_Factory INSTANCE = new MarkerController_Factory();
  }
}
