/*
 * Describes a Realm-managed notification with a creation date, a read date and a Realm list of
 * key/value properties, plus the field names used in queries.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.RealmList;
import io.realm.internal.ManagableObject;

import java.util.Date;

public interface Notification extends PrimaryIdentifiedEntity, ManagableObject {
    String FIELD_CREATION_DATE = "creationDate";
    String FIELD_READ = "read";
    String FIELD_PROPERTIES = "properties";

    Date getRead();
    Date getCreationDate();
    /**
     * The list holds NotificationProperty entries, which reach back to their notifications through
     * getParent.
     */
    RealmList<? extends NotificationProperty> getProperties();
    void setRead(Date read);
    void setCreationDate(Date date);
}
