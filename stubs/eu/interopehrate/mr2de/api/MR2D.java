// Stand-in for InteropEHRate's MR2D (mr2de library, not served on Maven Central): a patient's health
// records, read from the research/EHR side.
package eu.interopehrate.mr2de.api;

import eu.interopehrate.mr2de.MR2DException;

import java.util.Date;

public interface MR2D {
    Object getLastRecord(HealthRecordType type, ResponseFormat format) throws MR2DException;

    Object getRecord(String id, ResponseFormat format) throws MR2DException;

    HealthRecordBundle getAllRecords(Date from, ResponseFormat format) throws MR2DException;
}
