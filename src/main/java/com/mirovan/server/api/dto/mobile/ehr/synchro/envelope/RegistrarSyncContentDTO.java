/*
 * Sync envelope routed between registrars, adding the sending registrar id, the destination
 * registrar ids and a last flag to the shared envelope fields.
 */
package com.mirovan.server.api.dto.mobile.ehr.synchro.envelope;

import java.util.ArrayList;
import java.util.List;

public class RegistrarSyncContentDTO extends AbstractSyncContentDTO {

    private String sourceRegistrarId;
    /**
     * Empty list by default, and setDestinationRegistrars swaps in the caller's list reference.
     */
    private List<String> destinationRegistrars = new ArrayList<>();

    /**
     * False unless setLast(true) is called. The flag is only stored and read here.
     */
    private boolean last;

    public void setDestinationRegistrars(List<String> destinationRegistrars) {
        this.destinationRegistrars = destinationRegistrars;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setSourceRegistrarId(String sourceRegistrarId) {
        this.sourceRegistrarId = sourceRegistrarId;
    }

    public List<String> getDestinationRegistrars() {
        return destinationRegistrars;
    }

    public String getSourceRegistrarId() {
        return sourceRegistrarId;
    }

    public boolean isLast() {
        return last;
    }


}
