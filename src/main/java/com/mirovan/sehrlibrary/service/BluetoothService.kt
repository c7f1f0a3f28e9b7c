/*
 * Manages one Bluetooth device-to-device link and sends patient data over it. startConnection
 * validates the code as a Bluetooth address, checks the adapter and keeps the ConnectedThread that
 * broadcastConnection returns. Both sendData overloads write through that thread. A non-null
 * connectedThread is the only connection state, so startConnection must succeed before any send
 * returns OK.
 */
package com.mirovan.sehrlibrary.service

import android.bluetooth.BluetoothAdapter

import com.mirovan.sehrlibrary.enumeration.RequestResult
import com.mirovan.sehrlibrary.listener.D2DHRExchangeListener

import eu.interopehrate.md2de.BluetoothConnection
import eu.interopehrate.md2de.ConnectedThread
import eu.interopehrate.md2de.api.D2DConnectionListeners

import java.util.regex.Pattern

import javax.inject.Inject
import javax.inject.Singleton

import org.hl7.fhir.r4.model.Patient

@Singleton
class BluetoothService @Inject constructor(): D2DConnectionListeners {

    companion object {
        const val CONNECTEDTHREAD_MESSAGE_EMPTY = "The HCP has not sent his data yet."
    }

    private val jsonPattern: Pattern = Pattern.compile("\n")
    /**
     * Created lazily, on the first startConnection that gets past the address and adapter checks.
     */
    private val bluetoothConnection: BluetoothConnection by lazy { BluetoothConnection() }
    private var listener: D2DHRExchangeListener? = null

    private var connectedThread: ConnectedThread? = null

    fun startConnection(
        code: String,
        d2DHRExchangeListener: D2DHRExchangeListener?
    ): RequestResult {
        // Android accepts only upper-case colon-separated form, so "00:11:22:AA:BB:CC" passes and
        // "00:11:22:aa:bb:cc" returns ERROR.
        if (!BluetoothAdapter.checkBluetoothAddress(code)) {
            return RequestResult.ERROR
        }
        // The listener is replaced before the adapter check, so a call that then fails still
        // changes it.
        listener = d2DHRExchangeListener

        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            return RequestResult.ERROR
        }

        // An existing thread makes the call succeed without reconnecting, even for a different
        // code, and the new listener is not passed to that thread.
        if (connectedThread != null) {
            return RequestResult.OK
        }
        // A null result from broadcastConnection leaves the field null and returns ERROR.
        connectedThread =
            bluetoothConnection.broadcastConnection(code, listener, this)
            ?: return RequestResult.ERROR

        return RequestResult.OK
    }

    fun closeConnection() {
        if (connectedThread == null) {
            return
        }

        // Dropping the reference makes checkConnexion false, so sends return ERROR and the next
        // startConnection connects again.
        connectedThread = null
    }

    fun checkConnexion(): Boolean {
        return connectedThread != null
    }

    fun checkBluetoothEnable(): Boolean {
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            return false
        }
        return true
    }

    /**
     * OK only means the patient was handed to the thread, not that it was delivered.
     */
    fun sendData(patient: Patient): RequestResult {
        if (!checkConnexion()) {
            return RequestResult.ERROR
        }

        connectedThread?.sendPersonalIdentity(patient)

        return RequestResult.OK
    }

    //<editor-fold desc="Listener">
    override fun onConnectionClosure() {
        TODO("not implemented")
    }
    //</editor-fold>

    fun sendData(json: String): RequestResult {
        if (!checkConnexion()) {
            return RequestResult.ERROR
        }

        connectedThread?.write(json)

        return RequestResult.OK
    }

}
