/*
 * Realm-persisted key/value property of a notification, reached from NotificationImpl.properties.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.NotificationProperty;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;

/**
 * Equality and hash use key, not primaryKey, so two properties with the same key but different
 * primary keys compare equal.
 */
@Data
@EqualsAndHashCode(of = {"key"}, callSuper = false)
@ToString(of={"key", "value"})
public class NotificationPropertyImpl extends RealmObject implements NotificationProperty{

    @PrimaryKey
    @Required
    @NonNull
    private String primaryKey;
    // Realm fills this with each NotificationImpl that lists this property. It is null while
    // unmanaged.
    @LinkingObjects("properties")
    private final RealmResults<NotificationImpl> parent = null;
    private String key;
    private String value;

    public NotificationPropertyImpl(){
        super();
    }
}
