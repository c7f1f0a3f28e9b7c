/*
 * Serializable record of who created, modified and invalidated an entity, from which device, and
 * when. getLastDate reduces the three timestamps to one through NullUtils.safeMax, and @JsonIgnore
 * keeps it out of JSON output.
 */
package com.mirovan.server.api.dto.mobile;

import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.InconsistentDataException;
import com.fasterxml.jackson.annotation.JsonIgnore;
import lombok.Data;

import java.util.Date;

@Data
public class TrackedEntityDTO implements DataModelObjectDTO {

    protected Date creationDate;
    protected String creatorDeviceId;
    protected String creatorId;
    protected Date modificationDate;
    protected String modificatorDeviceId;
    protected String modificatorId;
    protected Date invalidationDate;
    protected String invalidatorDeviceId;
    protected String invalidatorId;

    @JsonIgnore
    public Date getLastDate() throws InconsistentDataException {
        // A missing creation date is treated as inconsistent data, so the method throws instead of
        // computing a result.
        if (creationDate == null) {
            throw new InconsistentDataException(String.format("Creation date for %s %s is null", this.getClass().getSimpleName(), this));
        }

        return NullUtils.safeMax(creationDate, modificationDate, invalidationDate);
    }
}
