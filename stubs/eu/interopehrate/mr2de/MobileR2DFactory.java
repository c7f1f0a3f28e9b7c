// Stand-in for InteropEHRate's MobileR2DFactory (mr2de library, not served on Maven Central). The
// remote EHR service is not reachable here: the MR2D it creates answers from the records that service
// holds for the citizen, the FHIR bundle data/records.json (class path, else stubs/eu/interopehrate/mr2de/data);
// without that file, from the patient resource it was given (given an id when it has none).
package eu.interopehrate.mr2de;

import eu.interopehrate.mr2de.api.HealthRecordBundle;
import eu.interopehrate.mr2de.api.HealthRecordType;
import eu.interopehrate.mr2de.api.MR2D;
import eu.interopehrate.mr2de.api.ResponseFormat;

import ca.uhn.fhir.context.FhirContext;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Resource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class MobileR2DFactory {
    private MobileR2DFactory() {
    }

    public static MR2D create(Patient patient, String sessionToken) throws MR2DException {
        if (patient == null || sessionToken == null || sessionToken.isEmpty()) {
            throw new MR2DException("A patient and a session token are needed");
        }
        if (!patient.hasId()) {
            patient.setId(UUID.randomUUID().toString());
        }
        List<Resource> held = new ArrayList<>();
        try (InputStream in = dataFile()) {
            Bundle records = (Bundle) FhirContext.forR4().newJsonParser().parseResource(in);
            for (Bundle.BundleEntryComponent entry : records.getEntry()) held.add(entry.getResource());
        } catch (IOException e) {
            held.add(patient);
        }
        return new HeldRecords(held);
    }

    private static InputStream dataFile() throws IOException {
        InputStream in = MobileR2DFactory.class.getResourceAsStream("data/records.json");
        return in != null ? in : new FileInputStream("stubs/eu/interopehrate/mr2de/data/records.json");
    }

    private static final class HeldRecords implements MR2D {
        private final List<Resource> records;

        HeldRecords(List<Resource> records) {
            this.records = records;
        }

        @Override
        public Object getLastRecord(HealthRecordType type, ResponseFormat format) {
            Bundle bundle = new Bundle();
            bundle.setType(Bundle.BundleType.COLLECTION);
            for (Resource record : records) {
                bundle.addEntry().setResource(record);
            }
            return bundle;
        }

        @Override
        public Object getRecord(String id, ResponseFormat format) throws MR2DException {
            for (Resource record : records) {
                if (record.getIdElement().getIdPart().equals(id)) return record;
            }
            throw new MR2DException("No record with id " + id);
        }

        /** Records last updated on or after the date; a record with no update date counts. */
        @Override
        public HealthRecordBundle getAllRecords(Date from, ResponseFormat format) {
            List<Resource> found = new ArrayList<>();
            for (Resource record : records) {
                Date updated = record.getMeta().getLastUpdated();
                if (from == null || updated == null || !updated.before(from)) found.add(record);
            }
            return new HealthRecordBundle(Collections.singletonMap(HealthRecordType.PATIENT_SUMMARY, found));
        }
    }
}
