/*
 * Carries the audit stamps for a record being modified or invalidated, with no identifier or
 * creation data.
 */
package com.mirovan.server.api.dto;

import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.InconsistentDataException;
import com.fasterxml.jackson.annotation.JsonIgnore;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

@Getter
@Setter
public abstract class AbstractUpdateDTO implements Serializable {
    protected Date modificationDate;
    protected String modificatorId;
    protected Date invalidationDate;
    protected String invalidatorId;
    protected String deviceModificatorId;


    /**
     * With no creation date in this type, nothing is checked before the two dates go to safeMax.
     * JsonIgnore keeps this derived value out of JSON.
     */
    @JsonIgnore
    public Date getLastDate() throws InconsistentDataException {
        return NullUtils.safeMax(new Date[]{modificationDate, invalidationDate});
    }

    /**
     * The escaped backslash puts a literal backslash-n sequence, not a line break, between the
     * fields.
     */
    @Override
    public String toString() {
        return "IdentifiedDataModelObjectDTO{, modificationDate=" + modificationDate + "\\n, modificatorId='"
                + modificatorId + "'\\n, invalidationDate=" + invalidationDate + "\\n, invalidatorId='" + invalidatorId
                + "'\\n, deviceModificatorId='" + deviceModificatorId + "'\\n}";
    }
}
