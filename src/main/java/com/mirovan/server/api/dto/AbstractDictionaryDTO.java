/*
 * Base for dictionary payloads holding a uuid, a self link, creation, modification and
 * invalidation stamps with device ids, and version, format version and family values. The getters
 * steer JAXB mapping: uuid, self and the audit fields are marked transient and stay out of the
 * XML, while version, formatVersion and family are written as attributes of the element. Lombok
 * generates only setters here, and the getters are written out so they can carry these
 * annotations.
 */
package com.mirovan.server.api.dto;

import java.net.URI;
import java.util.Date;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

import lombok.Setter;

@Setter
public abstract class AbstractDictionaryDTO {
    /**
     * Set at field initialization, so every instance, subclasses included, starts with its own
     * random id.
     */
    protected String uuid = UUID.randomUUID().toString();
    protected URI self;
    protected Date creationDate;
    protected String creatorDeviceId;
    protected Date modificationDate;
    protected String modifierDeviceId;
    protected Date invalidationDate;
    protected String invalidatorDeviceId;

    protected Integer version;
    protected Integer formatVersion;
    protected String family;

    @XmlTransient
    public String getUuid() {
        return this.uuid;
    }

    @XmlTransient
    public URI getSelf() {
        return self;
    }

    @XmlTransient
    public Date getCreationDate() {
        return creationDate;
    }

    @XmlTransient
    public String getCreatorDeviceId() {
        return creatorDeviceId;
    }

    @XmlTransient
    public Date getModificationDate() {
        return modificationDate;
    }

    @XmlTransient
    public String getModifierDeviceId() {
        return modifierDeviceId;
    }

    @XmlTransient
    public Date getInvalidationDate() {
        return invalidationDate;
    }

    @XmlTransient
    public String getInvalidatorDeviceId() {
        return invalidatorDeviceId;
    }

    @XmlAttribute
    public Integer getVersion() {
        return version;
    }

    @XmlAttribute
    public Integer getFormatVersion() {
        return formatVersion;
    }

    @XmlAttribute
    public String getFamily() {
        return family;
    }
}
