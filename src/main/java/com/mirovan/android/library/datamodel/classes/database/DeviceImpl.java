/*
 * Realm-stored device record keyed by a string primary key, holding audit dates and user ids, key
 * material, connection dates and a list of key/value properties. Properties are found by name with
 * a linear scan of that list, and the registrar link is the reverse side of
 * `RegistrarImpl.devices`. Equality and hash use only the primary key, and `toString` shows only
 * the uuid.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.DeviceProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString(of = {"uuid"})
@EqualsAndHashCode(of = {"primaryKey"})
public class DeviceImpl extends RealmObject implements Device {


    // Lombok's `@NonNull` makes the generated setter throw `NullPointerException` on null, since
    // equality depends on this key alone.
    @PrimaryKey
    @Getter
    @Required
    @Setter
    @NonNull
    private String primaryKey;

    @Index
    @Getter
    @Required
    private String uuid;

    @Index
    @Getter
    @Required
    private Date creationDate;

    @Getter
    @Required
    private String creatorId;

    @Getter
    private Date modificationDate;

    @Getter
    private String modificatorId;

    @Getter
    private Date invalidationDate;

    @Getter
    private String invalidatorId;

    @Getter
    private String macAddress;

    @Getter
    private String deviceToken;

    @Getter
    private byte[] privateKey;

    @Getter
    private byte[] publicKey;

    @Getter
    private boolean active;

    @Getter
    private Date lastServerConnection;

    @Getter
    private Date lastLoginDate;

    private RealmList<DevicePropertyImpl> properties;


    // Realm fills this with each `RegistrarImpl` whose `devices` list holds this object, so it
    // stays null in Java code and is read only through the getter.
    @LinkingObjects("devices")
    @Getter
    private final RealmResults<RegistrarImpl> registrar = null;


    @Deprecated //For Realm
    public DeviceImpl() {
    }

    // New devices start active. `creationDate` and `creatorId` are `@Required` but not set here,
    // so they must go through the setters before the object is stored.
    public DeviceImpl(String primaryKey, String uuid) {
        this.primaryKey = primaryKey;
        this.uuid = uuid;
        this.active = true;
    }

    @Override
    public RealmList<DevicePropertyImpl> getProperties() {
        return properties;
    }

    @Override
    public String getPropertyFromName(String key) {
        // An unset list gives null, the same as a missing key, not an exception.
        if (properties == null) {
            return null;
        }
        // The first match wins: with two properties keyed "os", the earlier one's value is
        // returned. Entries with a null key are skipped, and a null argument matches nothing.
        for (DeviceProperty property : properties) {
            if (property.getKey() != null && property.getKey().equals(key)){
                return property.getValue();
            }
        }
        return null;
    }
}
