/*
 * Builds a FHIR R4 Patient from loosely typed pieces. Callers chain the setter methods, each of
 * which returns the same Builder through apply, and then call build. Build copies the collected
 * fields into a new Patient at that moment, so later setter calls do not change patients built
 * earlier.
 */
package com.mirovan.sehrlibrary.model

import java.util.Date

import org.hl7.fhir.r4.model.Address
import org.hl7.fhir.r4.model.Enumerations
import org.hl7.fhir.r4.model.HumanName
import org.hl7.fhir.r4.model.IdType
import org.hl7.fhir.r4.model.Patient

class SEHRPatient : Patient() {

    data class Builder(
        var uuid: IdType? = null,
        var birthDate: Date? = null,
        var firstname: String? = null,
        var lastname: String? = null,
        var gender: Enumerations.AdministrativeGender? = null,
        var address: Address? = null,
    ) {
        /**
         * Wraps the string in an IdType at set time, so build passes an IdType rather than a raw
         * string to setId.
         */
        fun uuid(uuid: String?) = apply { this.uuid = IdType(uuid) }
        fun birthDate(birthDate: Date?) = apply { this.birthDate = birthDate }
        fun firstname(firstname: String?) = apply { this.firstname = firstname }
        fun lastname(lastname: String?) = apply { this.lastname = lastname }
        fun gender(gender: Enumerations.AdministrativeGender?) = apply { this.gender = gender }
        fun address(address: Address?) = apply { this.address = address }

        /**
         * Returns a plain Patient, not an SEHRPatient, and creates a new one on each call.
         */
        fun build(): Patient {
            return Patient().apply {
                this.setId(uuid)
                // The Builder qualifier is needed because Patient has its own birthDate, which an
                // unqualified name would resolve to inside apply.
                this.birthDate = this@Builder.birthDate
                // Always adds one HumanName, which holds the family name and a single given name.
                this.addName(HumanName().apply {
                    this.family = lastname
                    this.addGiven(firstname)
                })
                this.gender = this@Builder.gender
                this.addAddress(this@Builder.address)
            }
        }
    }
}
