/*
 * Singleton wrapper over BluetoothService for a device-to-device exchange: it starts a connection
 * from a QR code value, checks and closes it, and sends a patient or a JSON summary. The result of
 * the latest send is kept in sendDataResult and cleared when the connection is closed.
 */
package com.mirovan.sehrlibrary.controller

import com.mirovan.sehrlibrary.enumeration.RequestResult
import com.mirovan.sehrlibrary.listener.D2DHRExchangeListener
import com.mirovan.sehrlibrary.service.BluetoothService

import javax.inject.Inject
import javax.inject.Singleton

import org.hl7.fhir.r4.model.Patient

@Singleton
class MD2DController
@Inject constructor(val bluetoothService: BluetoothService) {

    private lateinit var qrcode: String
    var sendDataResult: RequestResult? = null

    suspend fun startD2DConnexion(
        value: String?,
        d2DHRExchangeListener: D2DHRExchangeListener?
    ): RequestResult {
        // A null value reuses the code stored by an earlier call; if none was ever stored, reading
        // the lateinit property throws UninitializedPropertyAccessException.
        if (value != null) {
            qrcode = value
        }

        return bluetoothService.startConnection(qrcode, d2DHRExchangeListener)
    }

    fun checkD2DConnexion(): Boolean {
        return bluetoothService.checkConnexion()
    }

    fun closeD2DConnection(): Boolean {
        bluetoothService.closeConnection()
        sendDataResult = null
        return checkD2DConnexion()
    }

    fun sendData(patient: Patient): RequestResult {
        val result = bluetoothService.sendData(patient)
        sendDataResult = result
        return result
    }

    fun sendPatientSummaryData(json: String): RequestResult {
        val result = bluetoothService.sendData(json)
        sendDataResult = result
        return result
    }


}
