/*
 * Declares the four providers that SehrModule implements. PatientController needs an
 * MR2DController, and MD2DController needs a BluetoothService.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.sehrlibrary.controller.MD2DController;
import com.mirovan.sehrlibrary.controller.MR2DController;
import com.mirovan.sehrlibrary.controller.PatientController;
import com.mirovan.sehrlibrary.service.BluetoothService;

/**
 * Interface for SehrModule
 */
public interface SehrModuleInterface {

    /**
     * An MR2DController must be obtained before this can be called.
     */
    PatientController providePatientController(MR2DController controller);
    BluetoothService provideBluetoothService();
    /**
     * A BluetoothService must be obtained first, for example from provideBluetoothService.
     */
    MD2DController provideMD2DController(BluetoothService btService);
    MR2DController provideMR2DController();
}
