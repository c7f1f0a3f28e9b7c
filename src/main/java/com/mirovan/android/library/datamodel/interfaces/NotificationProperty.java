/*
 * Describes a Realm-managed key/value property of a notification. getParent returns RealmResults
 * rather than one owner, so a property can be linked from several notifications or from none.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.RealmResults;
import io.realm.internal.ManagableObject;

public interface NotificationProperty extends ManagableObject, PrimaryIdentifiedEntity {
    String FIELD_KEY = "key";
    String FIELD_VALUE = "value";
    String FIELD_PARENT = "parent";

    String getKey();
    String getValue();
    RealmResults<? extends Notification> getParent();
    void setKey(String key);
    void setValue(String value);
}
