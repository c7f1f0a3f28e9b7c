/*
 * Sync envelope aimed at a list of destination device ids, which it adds to the shared envelope
 * fields.
 */
package com.mirovan.server.api.dto.mobile.ehr.synchro.envelope;

import java.util.ArrayList;
import java.util.List;

public class DevicesSyncContentDTO extends AbstractSyncContentDTO {

    private List<String> destinationDeviceIds = new ArrayList<>();

    public void setDestinationDeviceIds(List<String> destinationDeviceIds) {
        this.destinationDeviceIds = destinationDeviceIds;
    }

    public DevicesSyncContentDTO() {
        super();
        // Sets the inherited creation date to null right after construction, so a new envelope
        // carries none until one is set.
        setCreationDate(null);
    }

    public List<String> getDestinationDeviceIds() {
        return destinationDeviceIds;
    }
}
