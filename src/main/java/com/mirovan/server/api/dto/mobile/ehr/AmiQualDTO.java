/*
 * Extends AmiDTO with one extra description text. It can be filled through the setter or through
 * the all-fields constructor, which passes the other eight values on to the parent.
 */
package com.mirovan.server.api.dto.mobile.ehr;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

public class AmiQualDTO extends AmiDTO {

    @Getter
    @Setter
    private String description;

    public AmiQualDTO() {

    }

    public AmiQualDTO(String id, Date lastUpdate, String creationUser, Date creationDate, String entityId, String label, String key, String code, String description) {
        super(id, lastUpdate, creationUser, creationDate, entityId, label, key, code);
        this.description = description;
    }
}
