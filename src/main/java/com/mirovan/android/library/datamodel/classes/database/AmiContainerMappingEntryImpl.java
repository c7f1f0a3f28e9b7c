/*
 * Defines a Realm-persisted record that maps a key string to a value string and ties the pair to a
 * container through amiContainerUuid. Lombok generates the getters and the equality and string
 * methods. The hand-written setters for the required string fields reject null with a
 * NullPointerException before assigning, so a failed call leaves the old value in place.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.AmiContainerMappingEntry;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Equality and hashCode use only key and value, so two entries with key "a" and value "b" compare
 * equal even when their primaryKey, uuid or container differ.
 */
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@Data
@NoArgsConstructor
@ToString(onlyExplicitlyIncluded = true)
public class AmiContainerMappingEntryImpl extends RealmObject implements AmiContainerMappingEntry {

    @PrimaryKey
    @Required
    private String primaryKey;

    @Index
    @Required
    private String uuid;

    @Index
    @Required
    private Date creationDate;

    @Required
    private String creatorId;

    private Date modificationDate;
    private String modificatorId;
    private Date invalidationDate;
    private String invalidatorId;

    @EqualsAndHashCode.Include
    @ToString.Include
    @Index
    @Required
    private String key;

    @EqualsAndHashCode.Include
    @ToString.Include
    @Index
    @Required
    private String value;

    /**
     * Indexed so that Realm queries selecting the entries of one container by this id can use the
     * index.
     */
    @Index
    @Required
    private String amiContainerUuid;

    @Override
    public void setAmiContainerUuid(String amiContainerUuid) {
        if (amiContainerUuid == null) {
            throw new NullPointerException("amiContainerUuid is marked non-null but is null");
        }
        this.amiContainerUuid = amiContainerUuid;
    }

    @Override
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    @Override
    public void setInvalidationDate(Date invalidationDate) {
        this.invalidationDate = invalidationDate;
    }

    @Override
    public void setInvalidatorId(String invalidatorId) {
        this.invalidatorId = invalidatorId;
    }

    public void setKey(String key) {
        if (key == null) {
            throw new NullPointerException("key is marked non-null but is null");
        }
        this.key = key;
    }

    @Override
    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    @Override
    public void setModificatorId(String modificatorId) {
        this.modificatorId = modificatorId;
    }

    public void setPrimaryKey(String primaryKey) {
        if (primaryKey == null) {
            throw new NullPointerException("primaryKey is marked non-null but is null");
        }
        this.primaryKey = primaryKey;
    }

    public void setUuid(String uuid) {
        if (uuid == null) {
            throw new NullPointerException("uuid is marked non-null but is null");
        }
        this.uuid = uuid;
    }

    public void setValue(String value) {
        if (value == null) {
            throw new NullPointerException("value is marked non-null but is null");
        }
        this.value = value;
    }

}
