/*
 * Serializable Lombok bean pairing a status type string with a flag for whether a step was
 * executed.
 */
package com.mirovan.server.api.dto.mobile.partner.scenario.optin;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OptInStatusDTO implements Serializable {

    private String statusType;
    private boolean stepExecuted;

    /**
     * Sets stepExecuted to false, which is also the field's default.
     */
    public OptInStatusDTO(String statusType) {
        this.statusType = statusType;
        this.stepExecuted = false;
    }
}
