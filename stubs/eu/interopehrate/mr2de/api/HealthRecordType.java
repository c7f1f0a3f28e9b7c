// Stand-in for InteropEHRate's HealthRecordType (mr2de library, not served on Maven Central): the kind
// of health record; the patient summary gathers the patient's resources.
package eu.interopehrate.mr2de.api;

public enum HealthRecordType {
    PATIENT_SUMMARY
}
