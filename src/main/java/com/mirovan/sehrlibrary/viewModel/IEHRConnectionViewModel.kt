/*
 * Holds the state of a device-to-device health-record exchange for the UI. It wraps an injected
 * MD2DController to start, check and close the connection and to send the patient. It also
 * implements the exchange listener, turning incoming consent requests, evaluation bundles and
 * practitioner identity into LiveData that views observe. The patient comes from initWithArgs or
 * setPatient and must be set before sendPatientData, which sends nothing while it is null.
 * startD2DConnexion hands this view model to the controller as the listener, so the controller's
 * callbacks reach the overrides at the end.
 */
package com.mirovan.sehrlibrary.viewModel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirovan.sehrlibrary.controller.ConsentController
import com.mirovan.sehrlibrary.controller.HealthCareProviderController
import com.mirovan.sehrlibrary.controller.MD2DController
import com.mirovan.sehrlibrary.dagger.ComponentProviderFactory
import com.mirovan.sehrlibrary.dagger.SEHRAppComponent
import com.mirovan.sehrlibrary.enumeration.RequestResult
import com.mirovan.sehrlibrary.listener.D2DHRExchangeListener
import com.mirovan.sehrlibrary.model.Consent
import com.f2prateek.dart.Dart
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.hl7.fhir.r4.model.Patient
import org.hl7.fhir.r4.model.Practitioner

/**
 * Listener for the D2D exchange. Callbacks publish through postValue or the main looper, so
 * they may be called from any thread.
 */
class IEHRConnectionViewModel : ViewModel(), D2DHRExchangeListener {

    /**
     * Holds the latest practitioner identity sent by the peer, and is created on first access.
     */
    val practitionerLiveData: MutableLiveData<Practitioner> by lazy {
        MutableLiveData<Practitioner>()
    }

    /**
     * Each consent request replaces the value with a new Consent that wraps the id, which may be
     * null.
     */
    val consentLiveData: MutableLiveData<Consent> = MutableLiveData<Consent>()

    /**
     * A growing list of every bundle received, each paired with a flag that starts as false.
     */
    val evaluationDataReceived: MutableLiveData<ArrayList<Pair<org.hl7.fhir.r4.model.Bundle, Boolean>>> by lazy {
        MutableLiveData<ArrayList<Pair<org.hl7.fhir.r4.model.Bundle, Boolean>>>()
    }


    @Inject
    lateinit var mD2DController: MD2DController

    @Inject
    lateinit var consentController: ConsentController

    @Inject
    lateinit var healthCareProviderController: HealthCareProviderController

    private var patient: Patient? = null

    private var qrcode: String? = null

    /**
     * If the provider or its component is null, nothing is injected and the lateinit controllers
     * stay unset, so any later controller call throws.
     */
    init {
        (ComponentProviderFactory.componentProvider?.component as SEHRAppComponent?)?.apply {
            inject(this@IEHRConnectionViewModel)
        }
    }

    fun getQrcode(): String? {
        return qrcode
    }

    fun setQrcode(qrcode: String?) {
        this.qrcode = qrcode
    }

    fun getPatient() = patient


    fun setPatient(patient: Patient?) {
        this.patient = patient
    }

    /**
     * Dart fills the annotated fields first, then the patient is read from "ARG_PATIENT". A
     * missing or non-Patient value overwrites any earlier patient with null, while a null bundle
     * leaves all state unchanged.
     */
    fun initWithArgs(arguments: Bundle?) {
        if (arguments != null) {
            Dart.inject(this, arguments)
            this.patient = arguments["ARG_PATIENT"] as? Patient
        }
    }


    /**
     * Passes this view model as the listener, so the controller's events arrive through the
     * callbacks below.
     */
    suspend fun startD2DConnexion(code: String?): RequestResult {
        return mD2DController.startD2DConnexion(code, this)
    }

    fun closeConnection(): Boolean {
        return mD2DController.closeD2DConnection()
    }


    fun checkD2DConnexion(): Boolean {
        return mD2DController.checkD2DConnexion()

    }

    /**
     * Runs the send on the IO dispatcher, so the caller's thread is not blocked by it.
     */
    suspend fun sendPatientData() {
        withContext(Dispatchers.IO) {
            getPatient()?.let {
                mD2DController.sendData(it)
            }
        }
    }

    /**
     * Stores the result in the controller's sendDataResult field and does nothing else.
     */
    fun setD2DRequestResult(sendDataResult: RequestResult) {
        mD2DController.sendDataResult = sendDataResult
    }


    /**
     * postValue can be called from any thread. If several posts come before the main thread runs,
     * observers get only the last one.
     */
    override fun onConsentRequested(consentId: String?) {
        consentLiveData.postValue(Consent(consentId))
    }

    override fun onEvaluationDataReceived(bundle: org.hl7.fhir.r4.model.Bundle?) {
        if (bundle == null) {
            return
        }
        // The current list is extended in place and set again on the main thread, so observers
        // get every bundle received so far. Each new bundle is paired with false.
        Handler(Looper.getMainLooper()).post {
            var evaluationDataPair = evaluationDataReceived.value
            if (evaluationDataPair == null) {
                evaluationDataPair = ArrayList()
            }
            evaluationDataPair.add(Pair(bundle, false))
            evaluationDataReceived.value = evaluationDataPair
        }
    }

    /**
     * A null identity is posted as well, which clears the previous value for observers.
     */
    override fun onHealthOrganizationIdentityReceived(identity: Practitioner?) {
        practitionerLiveData.postValue(identity)
    }
}
