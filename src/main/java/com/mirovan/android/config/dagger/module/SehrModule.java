package com.mirovan.android.config.dagger.module;

import com.mirovan.sehrlibrary.controller.MD2DController;
import com.mirovan.sehrlibrary.controller.MR2DController;
import com.mirovan.sehrlibrary.controller.PatientController;
import com.mirovan.sehrlibrary.service.BluetoothService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Implementation of the SEHR specific Module exposed by Dagger
 */
@Module
public class SehrModule implements SehrModuleInterface {

    /**
     * Provides a Singleton instance of the PatientController
     * @param controller The MR2D controller passed to the PatientController
     * @return Singleton instance of the PatientController
     */
    @Override
    @Provides
    @Singleton
    public PatientController providePatientController(MR2DController controller){
        // With Singleton scope there is one PatientController per component, and it wraps whatever
        // MR2DController the graph binds.
        return new PatientController(controller);
    }

    /**
     * Provides the Singleton Bluetooth Service for the App
     * @return Singleton instance of the Bluetooth Service
     */
    @Override
    @Provides
    @Singleton
    public BluetoothService provideBluetoothService(){
        return new BluetoothService();
    }

    /**
     * Provides the Singleton MD2D Controller
     * @param btService The Bluetooth Service to be passed to the Controller
     * @return Singleton instance of the MD2D Controller
     */
    @Override
    @Provides
    @Singleton
    public  MD2DController provideMD2DController(BluetoothService btService){
        // This controller and the Bluetooth service it receives are both singletons, so every MD2D
        // consumer shares one controller around one service.
        return new MD2DController(btService);
    }

    /**
     * Provides the Singleton MR2D Controller
     * @return Singleton instance of the MR2D Controller
     */
    @Override
    @Provides
    @Singleton
    public MR2DController provideMR2DController(){
        return new MR2DController();
    }
}
