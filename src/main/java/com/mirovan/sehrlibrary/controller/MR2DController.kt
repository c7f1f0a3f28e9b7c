/*
 * Singleton access point to the MR2D engine, reading health records in structured converted
 * format. One MR2D instance is created on first use and cached, so every read shares it, and both
 * creation and reads may throw MR2DException. The patient summary is the last record of the
 * PATIENT_SUMMARY type; single records are fetched by id and record bundles by date.
 */
package com.mirovan.sehrlibrary.controller

import eu.interopehrate.mr2de.MR2DException
import eu.interopehrate.mr2de.MobileR2DFactory
import eu.interopehrate.mr2de.api.HealthRecordBundle
import eu.interopehrate.mr2de.api.HealthRecordType
import eu.interopehrate.mr2de.api.MR2D
import eu.interopehrate.mr2de.api.ResponseFormat

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import org.hl7.fhir.r4.model.Bundle
import org.hl7.fhir.r4.model.Patient

@Singleton
class MR2DController
@Inject constructor() {

    private var mobileR2D: MR2D? = null
    val FHIR_PATIENT_TYPE = HealthRecordType.PATIENT_SUMMARY

    // Builds the instance once from a Patient whose only data is an address country, then returns
    // the cached one on later calls.
    @Throws(MR2DException::class)
    private fun getMobileR2D(): MR2D {
        val current = mobileR2D
        return if (current != null) {
            current
        } else {
            val patient = Patient().apply {
                addAddress().apply { country = "FKE" }
            }
            val created = MobileR2DFactory.create(
                patient, "abc-def-ghi-lmn"
            )
            mobileR2D = created
            created
        }

    }

    @Throws(MR2DException::class)
    private fun getlastRessource(resourcetype: HealthRecordType): Bundle {
        // The cast throws ClassCastException if the returned record is not a Bundle.
        val bundle: Bundle = getMobileR2D().getLastRecord(resourcetype, ResponseFormat.STRUCTURED_CONVERTED) as Bundle
        return bundle
    }
    @Throws(MR2DException::class)
    fun getPatientResource(): Bundle {
       return getlastRessource(FHIR_PATIENT_TYPE)
    }
    @Throws(MR2DException::class)
    fun getResourceById(resourceId: String): Any {
        return getMobileR2D().getRecord(resourceId, ResponseFormat.STRUCTURED_CONVERTED)
    }

   @Throws(MR2DException::class)
   fun getRecords(date : Date): HealthRecordBundle {
       return getMobileR2D().getAllRecords(date, ResponseFormat.STRUCTURED_CONVERTED)

   }

}
