/*
 * Factory for EhrDeviceUploadController, which has no dependencies. create returns one shared
 * factory held in a lazily loaded holder class, while get and newInstance build a new controller
 * on every call.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import dagger.internal.Factory;

public final class EhrDeviceUploadController_Factory implements Factory<EhrDeviceUploadController> {
  @Override
  public EhrDeviceUploadController get() {
    return newInstance();
  }

  public static EhrDeviceUploadController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EhrDeviceUploadController newInstance() {
    return new EhrDeviceUploadController();
  }

  private static final class InstanceHolder {
    private static final EhrDeviceUploadController_Factory INSTANCE =
        new EhrDeviceUploadController_Factory();
  }
}
