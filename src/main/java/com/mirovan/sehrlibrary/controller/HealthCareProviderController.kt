/*
 * Singleton holding the device-to-device controller and a Moshi instance that is built lazily on
 * first access; it declares no methods.
 */
package com.mirovan.sehrlibrary.controller

import com.squareup.moshi.Moshi

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HealthCareProviderController
@Inject constructor(val mD2DController: MD2DController) {
    private val moshi: Moshi by lazy { Moshi.Builder().build() }

}
