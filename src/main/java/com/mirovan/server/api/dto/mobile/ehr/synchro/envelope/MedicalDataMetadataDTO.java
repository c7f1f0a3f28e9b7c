/*
 * Describes one medical data item by its uuid string and its data size.
 */
package com.mirovan.server.api.dto.mobile.ehr.synchro.envelope;

import java.util.UUID;

public class MedicalDataMetadataDTO {

    private String uuid;
    private long dataSize;

    public MedicalDataMetadataDTO() {
        // Each new instance gets a fresh random UUID string, which setUuid can overwrite with a
        // known id, and its size starts at 0.
        this.uuid = UUID.randomUUID().toString();
        this.dataSize = 0;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public long getDataSize() {
        return dataSize;
    }
}
