package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.server.api.enumeration.UserPrefType;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

/**
 * Service UserPref representation and its global
 * information like creator/modificator...
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(of = "uuid")
public class UserPrefImpl extends RealmObject implements UserPref {

    /**
     * Database primary key. It should not be modified.
     */
    @PrimaryKey
    @Required
    @NonNull
    private String primaryKey;
    /***
     * Service UserPref id
     * Should be "unique", it should not be modified.
     */
    @Index
    @Required
    private String uuid;

    /**
     * Only creationDate and creatorId are required here, so Realm rejects null for them. The other
     * audit fields below may stay null.
     */
    @Index
    @Required
    private Date creationDate;
    @Required
    private String creatorId;
    private Date modificationDate;
    private String modificatorId;
    private Date invalidationDate;
    private String invalidatorId;
    private String deviceCreatorId;
    private String deviceModificatorId;

    /**
     * The type is stored as a plain string. Use the enum accessors below so that reads and writes
     * both go through the same converter.
     */
    private String type;
    @Index
    private String key;
    private String value;

    /**
     * Constructor, mandatory for {@link io.realm.Realm}
     */
    @Deprecated
    public UserPrefImpl() {
    }

    /**
     *
     * @param primaryKey database primary key
     * @param uuid service UserPref id
     */
    public UserPrefImpl(final String primaryKey, final String uuid) {
        this.primaryKey = primaryKey;
        this.uuid = uuid;
    }

    /**
     * This is an enum view of the stored type string. The result depends on what EnumConverter
     * does with the raw value.
     */
    @Override
    public UserPrefType getUserPrefTypeEnum() {
        return PrimaryIdentifiedEntity.EnumConverter.convertToEnum(UserPrefType.class, getType());
    }

    /**
     * This writes the converted string, so the stored form always matches what getUserPrefTypeEnum
     * reads back.
     */
    @Override
    public void setUserPrefTypeEnum(final UserPrefType type) {
        setType(PrimaryIdentifiedEntity.EnumConverter.convertToString(type));
    }

}
