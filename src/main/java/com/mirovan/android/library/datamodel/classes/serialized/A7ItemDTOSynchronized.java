/*
 * Plain data holder for one item: callers fill it through setters, read it back through getters,
 * and Jackson maps it to and from JSON. Identity rests on id alone, since equals, hashCode and
 * getPrimaryKey all read only that field. The persistence hooks of the interface have fixed
 * results: isValid returns true, isManaged returns false and deleteFromRealm does nothing.
 * toString prints every mapped field but hides value and fallbackValue outside the DEV flavor.
 */
package com.mirovan.android.library.datamodel.classes.serialized;

import com.mirovan.android.library.core.enums.FlavorType;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.List;

import lombok.NonNull;

/**
 * Serializable implementation of the A7ItemDTO interface, identified by its id.
 */
public class A7ItemDTOSynchronized implements A7ItemDTO
{
    /**
     * Jackson leaves this property out of JSON in both directions, so a parsed item has it null
     * until setSourceDomain is called.
     */
    @JsonIgnore
    protected String sourceDomain;
    /**
     * Also skipped by Jackson, so it stays null after parsing until setReplayCounter fills it.
     */
    @JsonIgnore
    private Integer replayCounter;
    protected String id;
    protected String type;
    protected String parentId;
    protected String originalParentId;
    protected String sourceRegistrarId;
    protected String sourceDeviceId;
    /**
     * Private, unlike the other fields, so subclasses reach it only through getNamespaces and
     * setNamespaces.
     */
    private List<AmiNamespaceDTOSynchronized> namespaces;
    protected String key;
    protected Integer version;
    protected String value;
    protected String multiId;
    protected String fallbackValue;
    protected Date creationDate;
    protected Date modificationDate;
    protected Date invalidationDate;
    protected Date deviceReceptionDate;
    protected String creatorRegistrarId;
    protected String creatorDeviceId;
    protected String modificatorDeviceId;
    protected String invalidatorDeviceId;

    @Override
    public void setCreationDate(Date v)
    {
        this.creationDate = v;
    }

    @Override
    public void setCreatorDeviceId(String v)
    {
        this.creatorDeviceId = v;
    }

    @Override
    public void setCreatorRegistrarId(String v)
    {
        this.creatorRegistrarId = v;
    }

    @Override
    public void setDeviceReceptionDate(Date v)
    {
        this.deviceReceptionDate = v;
    }

    @Override
    public void setFallbackValue(String v)
    {
        this.fallbackValue = v;
    }

    @Override
    public void setId(@NonNull String id)
    {
        this.id = id;
    }

    @Override
    public void setInvalidationDate(Date v)
    {
        this.invalidationDate = v;
    }

    @Override
    public void setInvalidatorDeviceId(String v)
    {
        this.invalidatorDeviceId = v;
    }

    @Override
    public void setKey(String v)
    {
        this.key = v;
    }

    @Override
    public void setModificationDate(Date v)
    {
        this.modificationDate = v;
    }

    @Override
    public void setModificatorDeviceId(String v)
    {
        this.modificatorDeviceId = v;
    }

    @Override
    public void setMultiId(String v)
    {
        this.multiId = v;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getNamespaces.
     */
    public void setNamespaces(List<AmiNamespaceDTOSynchronized> v)
    {
        this.namespaces = v;
    }

    @Override
    public void setOriginalParentId(String v)
    {
        this.originalParentId = v;
    }

    @Override
    public void setParentId(String v)
    {
        this.parentId = v;
    }

    @Override
    public void setReplayCounter(Integer v)
    {
        this.replayCounter = v;
    }

    @Override
    public void setSourceDeviceId(String v)
    {
        this.sourceDeviceId = v;
    }

    @Override
    public void setSourceDomain(String v)
    {
        this.sourceDomain = v;
    }

    @Override
    public void setSourceRegistrarId(String v)
    {
        this.sourceRegistrarId = v;
    }

    @Override
    public void setType(String v)
    {
        this.type = v;
    }

    @Override
    public void setValue(String v)
    {
        this.value = v;
    }

    @Override
    public void setVersion(Integer v)
    {
        this.version = v;
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it to refuse this class
     * keeps equality symmetric; BackupA7ItemDTOImpl does not override it, so a backup item and a
     * base item with the same id are equal.
     */
    protected boolean canEqual(final Object other)
    {
        return other instanceof A7ItemDTOSynchronized;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof A7ItemDTOSynchronized)) return false;
        final A7ItemDTOSynchronized other = (A7ItemDTOSynchronized) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Two items whose ids are both null count as equal.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Only id feeds the hash: a null id gives 1 * 59 + 43 = 102, otherwise 59 + id.hashCode().
        // Changing id while the item sits in a hash set or map breaks lookup there.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        return result;
    }

    @Override
    public String getId()
    {
        return this.id;
    }

    @Override
    public String getType()
    {
        return this.type;
    }

    @Override
    public String getParentId()
    {
        return this.parentId;
    }

    @Override
    public String getOriginalParentId()
    {
        return this.originalParentId;
    }

    @Override
    public String getSourceDomain()
    {
        return this.sourceDomain;
    }

    @Override
    public String getSourceRegistrarId()
    {
        return this.sourceRegistrarId;
    }

    @Override
    public String getSourceDeviceId()
    {
        return this.sourceDeviceId;
    }

    @Override
    public String getKey()
    {
        return this.key;
    }

    @Override
    public Integer getVersion()
    {
        return this.version;
    }

    @Override
    public String getValue()
    {
        return this.value;
    }

    @Override
    public String getMultiId()
    {
        return this.multiId;
    }

    @Override
    public String getFallbackValue()
    {
        return this.fallbackValue;
    }

    @Override
    public Date getCreationDate()
    {
        return this.creationDate;
    }

    @Override
    public Date getModificationDate()
    {
        return this.modificationDate;
    }

    @Override
    public Date getInvalidationDate()
    {
        return this.invalidationDate;
    }

    @Override
    public Date getDeviceReceptionDate()
    {
        return this.deviceReceptionDate;
    }

    @Override
    public String getCreatorRegistrarId()
    {
        return this.creatorRegistrarId;
    }

    @Override
    public String getCreatorDeviceId()
    {
        return this.creatorDeviceId;
    }

    @Override
    public String getModificatorDeviceId()
    {
        return this.modificatorDeviceId;
    }

    @Override
    public String getInvalidatorDeviceId()
    {
        return this.invalidatorDeviceId;
    }

    @Override
    public Integer getReplayCounter()
    {
        return this.replayCounter;
    }

    @Override
    public List<AmiNamespaceDTOSynchronized> getNamespaces()
    {
        return this.namespaces;
    }

    @JsonIgnore
    @Override
    public boolean isValid()
    {
        return true;
    }

    /**
     * Has no effect, so calling it removes nothing and leaves every field unchanged.
     */
    @Override
    public void deleteFromRealm()
    {
    }

    @JsonIgnore
    @Override
    public boolean isManaged()
    {
        return false;
    }

    @JsonIgnore
    @Override
    public String getPrimaryKey()
    {
        return getId();
    }

    @Override
    public String toString()
    {
        // Values are only printed in clear in the DEV flavor
        String printedValue = (value == null) ? "<NULL>" : (value.isEmpty() ? "<EMPTY>" : (FlavorType.DEV.equals(BuildEnvConfig.getFlavor()) ? value : "<NOT DISCLOSED>"));
        // Same masking as value: null gives "<NULL>", "" gives "<EMPTY>", and "abc" prints as
        // "abc" only in DEV and as "<NOT DISCLOSED>" otherwise; unlike value, the result is
        // wrapped in quotes below.
        String printedFallbackValue = (fallbackValue == null) ? "<NULL>" : (fallbackValue.isEmpty() ? "<EMPTY>" : (FlavorType.DEV.equals(BuildEnvConfig.getFlavor()) ? fallbackValue : "<NOT DISCLOSED>"));

        // namespaces and replayCounter are not printed.
        return "A7ItemDTOSynchronized{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", parentId='" + parentId + '\'' +
                ", originalParentId='" + originalParentId + '\'' +
                ", sourceDomain='" + sourceDomain + '\'' +
                ", sourceRegistrarId='" + sourceRegistrarId + '\'' +
                ", sourceDeviceId='" + sourceDeviceId + '\'' +
                ", key='" + key + '\'' +
                ", version=" + version +
                ", value=" + printedValue +
                ", multiId='" + multiId + '\'' +
                ", fallbackValue='" + printedFallbackValue + '\'' +
                ", creationDate=" + creationDate +
                ", modificationDate=" + modificationDate +
                ", invalidationDate=" + invalidationDate +
                ", deviceReceptionDate=" + deviceReceptionDate +
                ", creatorRegistrarId='" + creatorRegistrarId + '\'' +
                ", creatorDeviceId='" + creatorDeviceId + '\'' +
                ", modificatorDeviceId='" + modificatorDeviceId + '\'' +
                ", invalidatorDeviceId='" + invalidatorDeviceId + '\'' +
                '}';
    }
}
