/*
 * Supplies EhrRegistrarUploadController objects to Dagger. get() builds a new one on each call,
 * and because the factory has no fields, create() returns one shared factory.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import dagger.internal.Factory;

public final class EhrRegistrarUploadController_Factory implements Factory<EhrRegistrarUploadController> {
    @Override
    public EhrRegistrarUploadController get() {
        return newInstance();
    }

    public static EhrRegistrarUploadController_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EhrRegistrarUploadController newInstance() {
        return new EhrRegistrarUploadController();
    }

    /**
     * The holder class is initialised only on first use of create(), and the JVM runs that
     * initialisation once, even across threads.
     */
    private static final class InstanceHolder {
        private static final EhrRegistrarUploadController_Factory INSTANCE = new EhrRegistrarUploadController_Factory();
    }
}
