/*
 * Carries the metadata of one dictionary that items point back to: a unique key, audit fields for
 * creation, modification and invalidation, and a family key with version and format version
 * numbers. The no-argument constructor keeps only the field defaults. The three-argument
 * constructor also sets the family key and both versions. Only uuid and creationDate are filled on
 * construction; the creator, modification and invalidation fields stay null until their setters
 * run.
 */
package com.mirovan.parsers.gui.dto;

import java.util.Date;
import java.util.UUID;

public class GuiDictionaryDTO {
    protected String uuid = UUID.randomUUID().toString();

    /**
     * Set to the moment of construction, so two dictionaries built in the same millisecond share
     * this value.
     */
    protected Date creationDate = new Date();
    protected String creatorId;

    protected Date modificationDate;
    protected String modificatorId;

    protected Date invalidationDate;
    protected String invalidatorId;

    protected String familyKey;
    /**
     * Boxed Integer, so version and formatVersion are null, not zero, when they have not been set.
     */
    protected Integer version;
    protected Integer formatVersion;
    
    public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
    public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
    public void setFamilyKey(String familyKey) {
		this.familyKey = familyKey;
	}
    public void setFormatVersion(Integer formatVersion) {
		this.formatVersion = formatVersion;
	}
    public void setInvalidationDate(Date invalidationDate) {
		this.invalidationDate = invalidationDate;
	}
    public void setInvalidatorId(String invalidatorId) {
		this.invalidatorId = invalidatorId;
	}
    public void setModificationDate(Date modificationDate) {
		this.modificationDate = modificationDate;
	}
    public void setModificatorId(String modificatorId) {
		this.modificatorId = modificatorId;
	}
    public void setUuid(String uuid) {
		this.uuid = uuid;
	}
    public void setVersion(Integer version) {
		this.version = version;
	}
    public GuiDictionaryDTO() {
    }
    public String getUuid() {
        return uuid;
    }
    public Date getCreationDate() {
        return creationDate;
    }
    public String getCreatorId() {
        return creatorId;
    }
    public Date getModificationDate() {
        return modificationDate;
    }
    public String getModificatorId() {
        return modificatorId;
    }
    public Date getInvalidationDate() {
        return invalidationDate;
    }
    public String getInvalidatorId() {
        return invalidatorId;
    }
    public String getFamilyKey() {
        return familyKey;
    }
    public Integer getVersion() {
        return version;
    }
    public Integer getFormatVersion() {
        return formatVersion;
    }
    public GuiDictionaryDTO(String familyKey, Integer version, Integer formatVersion) {
        // Chains to the no-argument constructor before assigning the three given values.
        this();
        this.familyKey = familyKey;
        this.version = version;
        this.formatVersion = formatVersion;
    }
}
