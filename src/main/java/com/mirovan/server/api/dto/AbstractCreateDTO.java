/*
 * Carries the audit trail of a record being created: its identifier, plus creation, modification
 * and invalidation stamps with the user and device behind each. Lombok supplies the accessors and
 * toString.
 */
package com.mirovan.server.api.dto;

import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.InconsistentDataException;
import com.fasterxml.jackson.annotation.JsonIgnore;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

@Getter
@Setter
@ToString
public class AbstractCreateDTO implements Serializable {
    protected String uuid;
    protected Date creationDate;
    protected String creatorId;
    protected Date modificationDate;
    protected String modificatorId;
    protected Date invalidationDate;
    protected String invalidatorId;
    protected String deviceCreatorId;
    protected String deviceModificatorId;

    /**
     * Each new instance gets a random UUID string and the current time as its creation date, so a
     * default-built object passes the getLastDate check.
     */
    public AbstractCreateDTO() {
        this.uuid = UUID.randomUUID().toString();
        this.creationDate = new Date();
    }

    /**
     * Leaves the invalidation and device fields null; if creationDate is passed as null,
     * getLastDate later throws.
     */
    public AbstractCreateDTO(String uuid, Date creationDate, String creatorId, Date modificationDate, String modificatorId) {
        this.creationDate = creationDate;
        this.creatorId = creatorId;
        this.modificationDate = modificationDate;
        this.modificatorId = modificatorId;
        this.uuid = uuid;
    }

    /**
     * JsonIgnore keeps this derived value out of JSON even though it is named like a getter. A
     * missing creation date fails fast, and the message carries the class name and this object's
     * toString output.
     */
    @JsonIgnore
    public Date getLastDate() throws InconsistentDataException {
        if (creationDate == null) {
            throw new InconsistentDataException(String.format("Creation date for %s %s is null",
                    getClass().getSimpleName(), this));
        }
        return NullUtils.safeMax(new Date[]{creationDate, modificationDate, invalidationDate});
    }
}
