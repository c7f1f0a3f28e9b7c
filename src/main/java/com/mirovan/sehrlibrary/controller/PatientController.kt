/*
 * Singleton facade that forwards patient-summary and dated record reads to MR2DController, passing
 * results and MR2DException through unchanged.
 */
package com.mirovan.sehrlibrary.controller

import eu.interopehrate.mr2de.MR2DException
import eu.interopehrate.mr2de.api.HealthRecordBundle

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import org.hl7.fhir.r4.model.Bundle

@Singleton
class PatientController
@Inject constructor(val mR2DController: MR2DController) {
    @Throws(MR2DException::class)
    fun getPatientResource(): Bundle {
       return mR2DController.getPatientResource()
    }
    // Delegates to MR2DController.getRecords, passing the date through unchanged.
    @Throws(MR2DException::class)
    fun getAllRecords(date : Date): HealthRecordBundle {
        return mR2DController.getRecords(date)

    }

}
