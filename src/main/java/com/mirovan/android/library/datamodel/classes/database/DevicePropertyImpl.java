/*
 * Realm-stored key/value entry for devices, with its own primary key, uuid and audit fields.
 * `DeviceImpl` holds these in its `properties` list, and `parent` is the reverse link back to
 * those devices. Equality and hash use only the primary key.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.DeviceProperty;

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

@Setter
@EqualsAndHashCode(of = {"primaryKey"})
public class DevicePropertyImpl extends RealmObject implements DeviceProperty {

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

    // Indexed for queries by name. It is not required, so a null key can be stored, and
    // `DeviceImpl`'s lookup skips such entries.
    @Index
    @Getter
    private String key;

    @Getter
    private String value;

    // Realm fills this with every `DeviceImpl` whose `properties` list contains this entry, so one
    // property can show more than one parent.
    @LinkingObjects("properties")
    @Getter
    private final RealmResults<DeviceImpl> parent = null;


    @Deprecated //For Realm
    public DevicePropertyImpl() {
    }

    // Only the identity fields are set, so `creationDate` and `creatorId` still need setting
    // before storage.
    public DevicePropertyImpl(String primaryKey,
                                    String uuid) {

        this.primaryKey = primaryKey;
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "[DeviceProperty: key=" + key + ", value=" + value + "]";
    }
}
