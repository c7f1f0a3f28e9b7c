/*
 * Singleton consent source injected with the device-to-device controller; GetConsent returns a
 * Consent built from fixed text, never null, and does not use that controller.
 */
package com.mirovan.sehrlibrary.controller

import com.mirovan.sehrlibrary.model.Consent

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConsentController
@Inject constructor(val mD2DController: MD2DController) {

    suspend fun GetConsent(): Consent? {
        return Consent("Donec ac sollicitudin libero, hendrerit mattis nunc. Pellentesque libero urna, iaculis quis tincidunt eu, tempor in velit. Duis ultrices lectus ut orci tincidunt, vitae interdum leo interdum.")
    }
}
