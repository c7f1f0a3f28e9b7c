package com.mirovan.server.api.dto.mobile;

import com.mirovan.utils.NullUtils;
import com.mirovan.utils.comparator.MultiDate;
import com.fasterxml.jackson.annotation.JsonIgnore;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.Date;

/**
 * Base of the DTOs of entities that have a uuid and creation, modification and invalidation
 * stamps. Every field stays null until set.
 */
@Getter
@Setter
@NoArgsConstructor
public abstract class IdentifiedDataModelObjectDTO implements DataModelObjectDTO, MultiDate {

    protected String uuid;
    protected Date creationDate;
    protected String creatorId;
    protected Date modificationDate;
    protected String modificatorId;
    protected Date invalidationDate;
    protected String invalidatorId;

    public IdentifiedDataModelObjectDTO(String uuid, Date creationDate, String creatorId, Date modificationDate, String modificatorId) {
        this.uuid = uuid;
        this.creationDate = creationDate;
        this.creatorId = creatorId;
        this.modificationDate = modificationDate;
        this.modificatorId = modificatorId;
    }

    /**
     * The latest of the creation, modification and invalidation dates; null when none is set.
     * Excluded from JSON.
     */
    @JsonIgnore
    @Override
    public Date getLastDate() {
        return NullUtils.safeMax(creationDate, modificationDate, invalidationDate);
    }
}
