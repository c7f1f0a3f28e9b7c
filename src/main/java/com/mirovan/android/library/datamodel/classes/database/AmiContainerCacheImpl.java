/*
 * Realm-persisted cache of one container's personal details (names, email, picture bytes, country,
 * birth date and archive flag), stored under its own primary key and indexed by the container
 * UUID. Lombok supplies a builder, accessors, and equality and hash from the primary key alone. A
 * short constructor sets only the key, modification date and UUID, while a full one sets every
 * field. getBirthDateDate returns the same value as the generated getBirthDate.
 */
package com.mirovan.android.library.datamodel.classes.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * The Class AmiContainerCacheImpl.
 */

@Builder
@Data
@EqualsAndHashCode(callSuper = false, of = "primaryKey")
public class AmiContainerCacheImpl extends RealmObject
        implements AmiContainerCache {

    @PrimaryKey
    @Required
    @lombok.NonNull
    private String primaryKey;

    private Date modificationDate;

    @Index
    @Required
    private String amiContainerUuid;

    private String firstName;

    private String lastName;

    private String email;

    private boolean archived;

    private byte[] picture;

    private String country;

    private Date birthDate;

    /**
     * This declare an empty constructor with deprecation warnings.
     *
     * @deprecated it is for Realm only
     */
    @SuppressWarnings("unused")
    @Deprecated
    public AmiContainerCacheImpl() {
        super();
    }

    /**
     * Every descriptive field keeps its Java default: null for objects and false for archived.
     */
    public AmiContainerCacheImpl(@NonNull String primaryKey, @NonNull Date modificationDate, @NonNull String amiContainerUuid) {
        super();
        this.primaryKey = primaryKey;
        this.modificationDate = modificationDate;
        this.amiContainerUuid = amiContainerUuid;
    }

    /**
     * Unlike the short constructor, this one gets a Lombok null check on primaryKey, so passing
     * null throws NullPointerException before any assignment.
     */
    public AmiContainerCacheImpl(@lombok.NonNull String primaryKey, @NonNull Date modificationDate, @NonNull String amiContainerUuid, @Nullable String firstName, @Nullable String lastName, @Nullable String email, boolean archived, @Nullable byte[] picture, @Nullable String country, @Nullable Date birthDate) {
        this.primaryKey = primaryKey;
        this.modificationDate = modificationDate;
        this.amiContainerUuid = amiContainerUuid;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.archived = archived;
        this.picture = picture;
        this.country = country;
        this.birthDate = birthDate;
    }

    @Override
    public Date getBirthDateDate() {
        return getBirthDate();
    }
}
