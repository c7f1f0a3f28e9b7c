/*
 * Identifies a translation target by its key and records who created it and when.
 */
package com.mirovan.server.api.dto.webapp.admin.translation;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class AdminTranslationTargetDTO {
    protected Date creationDate;
    protected String creatorId;

    /**
     * In JSON this property is read and written under the name id, not key. The matching
     * annotation on setKey keeps deserialization on the same name.
     */
    @JsonProperty("id")
    protected String key;

    public AdminTranslationTargetDTO() {
    }

    public void setCreationDate(final Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setCreatorId(final String creatorId) {
        this.creatorId = creatorId;
    }

    @JsonProperty("id")
    public void setKey(final String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public Date getCreationDate() {
        return this.creationDate;
    }

    public String getCreatorId() {
        return this.creatorId;
    }
}
