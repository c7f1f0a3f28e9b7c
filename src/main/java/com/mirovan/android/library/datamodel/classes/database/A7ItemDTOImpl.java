/*
 * Realm-persisted implementation of A7ItemDTO holding a keyed, versioned value with parent links,
 * source and creator identifiers, lifecycle dates and a list of namespace objects. Lombok derives
 * equality and hash code from id alone, so two objects with the same id but different primaryKey
 * values compare equal. Nearly every accessor just reads or writes one field. setNamespaces is
 * package-private, while getNamespaces is public. toString hides value and fallbackValue in every
 * flavor except DEV, yet still prints the other identifiers.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.core.enums.FlavorType;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * callSuper = false leaves RealmObject's own equals and hashCode out of the generated ones; the
 * generated no-args constructor is what Realm uses to build instances.
 */
@EqualsAndHashCode(of = "id", callSuper = false)
@NoArgsConstructor
public class A7ItemDTOImpl extends RealmObject implements A7ItemDTO{

    /**
     * Holds the name of the namespaces field below, for code that has to refer to that field by
     * its string name.
     */
    public static final String FIELD_NAMESPACES = "namespaces";

    /**
     * Realm primary key, required to be non-null and unique per row; it is separate from id, which
     * alone drives equals and hashCode.
     */
    @PrimaryKey
    @Required
    private String primaryKey;

    /**
     * The index speeds up lookups by id but does not make it unique; only primaryKey carries that
     * guarantee.
     */
    @Index
    @Required
    private String id;

    private String type;

    private String parentId;

    private String originalParentId;

    /**
     * Jackson skips this property, so it is neither written to nor read from JSON.
     */
    @JsonIgnore
    private String sourceDomain;

    private String sourceRegistrarId;

    private String sourceDeviceId;

    private String key;

    /**
     * Boxed so it can be null, which Realm stores as a nullable integer column.
     */
    private Integer version;

    private String value;

    private String multiId;

    private String fallbackValue;

    private Date creationDate;

    private Date modificationDate;

    private Date invalidationDate;

    private Date deviceReceptionDate;

    private String creatorRegistrarId;

    private String creatorDeviceId;

    private String modificatorDeviceId;

    private String invalidatorDeviceId;

    /**
     * Jackson ignores this counter, so it is only set in code through setReplayCounter.
     */
    @JsonIgnore
    private Integer replayCounter;

    /**
     * Realm to-many link; on an unmanaged instance it stays null until setNamespaces assigns a
     * list.
     */
    private RealmList<AmiNamespaceDTOImpl> namespaces;

    @Override
    public String getPrimaryKey(){
        return this.primaryKey;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getParentId() {
        return parentId;
    }

    @Override
    public String getOriginalParentId() {
        return originalParentId;
    }

    @Override
    public String getSourceDomain() {
        return sourceDomain;
    }

    @Override
    public String getSourceRegistrarId() {
        return sourceRegistrarId;
    }

    @Override
    public String getSourceDeviceId() {
        return sourceDeviceId;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Integer getVersion() {
        return version;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getMultiId() {
        return multiId;
    }

    @Override
    public String getFallbackValue() {
        return this.fallbackValue;
    }

    @Override
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void setCreatorDeviceId(String creatorDeviceId) {
        this.creatorDeviceId = creatorDeviceId;
    }

    @Override
    public void setCreatorRegistrarId(String creatorRegistrarId) {
        this.creatorRegistrarId = creatorRegistrarId;
    }

    @Override
    public void setDeviceReceptionDate(Date deviceReceptionDate) {
        this.deviceReceptionDate = deviceReceptionDate;
    }

    @Override
    public void setFallbackValue(String fallbackValue) {
        this.fallbackValue = fallbackValue;
    }

    @Override
    public void setId(@NonNull String id) {
        this.id = id;
    }

    @Override
    public void setInvalidationDate(Date invalidationDate) {
        this.invalidationDate = invalidationDate;
    }

    @Override
    public void setInvalidatorDeviceId(String invalidatorDeviceId) {
        this.invalidatorDeviceId = invalidatorDeviceId;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    @Override
    public void setModificatorDeviceId(String modificatorDeviceId) {
        this.modificatorDeviceId = modificatorDeviceId;
    }

    @Override
    public void setMultiId(String multiId) {
        this.multiId = multiId;
    }

    @Override
    public void setOriginalParentId(String originalParentId) {
        this.originalParentId = originalParentId;
    }

    @Override
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * As with setId, Lombok rejects null before the assignment, because the primary key is
     * required.
     */
    public void setPrimaryKey(@NonNull String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void setReplayCounter(Integer replayCounter) {
        this.replayCounter = replayCounter;
    }

    @Override
    public void setSourceDeviceId(String sourceDeviceId) {
        this.sourceDeviceId = sourceDeviceId;
    }

    @Override
    public void setSourceDomain(String sourceDomain) {
        this.sourceDomain = sourceDomain;
    }

    @Override
    public void setSourceRegistrarId(String sourceRegistrarId) {
        this.sourceRegistrarId = sourceRegistrarId;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public Date getCreationDate() {
        return creationDate;
    }

    @Override
    public Date getModificationDate() {
        return modificationDate;
    }

    @Override
    public Date getInvalidationDate() {
        return invalidationDate;
    }

    @Override
    public Date getDeviceReceptionDate() {
        return deviceReceptionDate;
    }

    @Override
    public String getCreatorDeviceId() {
        return creatorDeviceId;
    }

    @Override
    public String getCreatorRegistrarId() {
        return creatorRegistrarId;
    }

    @Override
    public String getModificatorDeviceId() {
        return modificatorDeviceId;
    }

    @Override
    public String getInvalidatorDeviceId() {
        return invalidatorDeviceId;
    }

    @Override
    public Integer getReplayCounter() {
        return replayCounter;
    }


    /**
     * Package-private, so only classes in this package can replace the list; everything else reads
     * it through getNamespaces.
     */
    void setNamespaces(RealmList<AmiNamespaceDTOImpl> namespaces) {
        this.namespaces = namespaces;
    }

    @Override
    public RealmList<AmiNamespaceDTOImpl> getNamespaces() { return this.namespaces; }

    /**
     * Each hidden field is mapped to a placeholder: null prints <NULL>, "" prints <EMPTY>, and
     * "abc" prints abc under DEV and <NOT DISCLOSED> under any other flavor.
     */
    @Override
    public String toString() {

        // Values are only disclosed in DEV builds
        String valueStr = "<NULL>";
        if(value != null) {
            if (value.isEmpty()) {
                valueStr = "<EMPTY>";
            } else {
                // Calling equals on the DEV constant means a null flavor gives false, which falls
                // to the hidden branch instead of throwing; the flavor is read again on each call.
                valueStr = FlavorType.DEV.equals(BuildEnvConfig.getFlavor()) ? value : "<NOT DISCLOSED>";
            }
        }

        String fallbackValueStr = "<NULL>";
        if(fallbackValue != null) {
            if (fallbackValue.isEmpty()) {
                fallbackValueStr = "<EMPTY>";
            } else {
                // Applies the same null, empty and flavor rules to fallbackValue.
                fallbackValueStr = FlavorType.DEV.equals(BuildEnvConfig.getFlavor()) ? fallbackValue : "<NOT DISCLOSED>";
            }
        }

        // primaryKey, replayCounter and namespaces are left out; fallbackValue's placeholder is
        // wrapped in quotes while value's is not, so a null fallback prints as '<NULL>'.
        return "A7ItemDTOImpl{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", parentId='" + parentId + '\'' +
                ", originalParentId='" + originalParentId + '\'' +
                ", sourceDomain='" + sourceDomain + '\'' +
                ", sourceRegistrarId='" + sourceRegistrarId + '\'' +
                ", sourceDeviceId='" + sourceDeviceId + '\'' +
                ", key='" + key + '\'' +
                ", version=" + version +
                ", value=" + valueStr +
                ", multiId='" + multiId + '\'' +
                ", fallbackValue='" + fallbackValueStr + '\'' +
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
