/*
 * Dagger factory for EhrDownloadController. get() builds a new controller on every call, while
 * create() returns one shared factory held in a nested holder class that the JVM initializes on
 * first access.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import dagger.internal.Factory;

public final class EhrDownloadController_Factory implements Factory<EhrDownloadController> {
  @Override
  public EhrDownloadController get() {
    return newInstance();
  }

  public static EhrDownloadController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EhrDownloadController newInstance() {
    return new EhrDownloadController();
  }

  private static final class InstanceHolder {
    private static final EhrDownloadController_Factory INSTANCE = new EhrDownloadController_Factory();
  }
}
