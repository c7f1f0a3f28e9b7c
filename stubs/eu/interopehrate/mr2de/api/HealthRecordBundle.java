// Stand-in for InteropEHRate's HealthRecordBundle (mr2de library, not served on Maven Central): the
// records found, read one type at a time.
package eu.interopehrate.mr2de.api;

import org.hl7.fhir.r4.model.Resource;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HealthRecordBundle {
    private final Map<HealthRecordType, Iterator<Resource>> records = new EnumMap<>(HealthRecordType.class);

    public HealthRecordBundle(Map<HealthRecordType, List<Resource>> records) {
        for (Map.Entry<HealthRecordType, List<Resource>> entry : records.entrySet()) {
            this.records.put(entry.getKey(), entry.getValue().iterator());
        }
    }

    public HealthRecordType[] getHealthRecordTypes() {
        return records.keySet().toArray(new HealthRecordType[0]);
    }

    public boolean hasNext(HealthRecordType type) {
        Iterator<Resource> it = records.get(type);
        return it != null && it.hasNext();
    }

    public Resource next(HealthRecordType type) {
        return records.get(type).next();
    }
}
