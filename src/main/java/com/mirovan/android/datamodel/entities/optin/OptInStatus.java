/*
 * Holds an opt-in status as its enum-name string and converts it to and from OptInStatusType on
 * access.
 */
package com.mirovan.android.datamodel.entities.optin;

import java.io.Serializable;

public class OptInStatus implements Serializable {
    private String status;

    public OptInStatusType getStatus() {
        // Returns null while status is unset.
        return OptInStatusType.fromString(status);
    }

    public String getStatusRaw() {
        return status;
    }

    public void setStatus(OptInStatusType status) {
        this.status = status.name();
    }
}
