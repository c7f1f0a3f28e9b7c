/*
 * Declares accessor pairs for a stored notification with a creation date, a read date and an owned
 * list of key/value properties.
 */
package io.realm;

import com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    /**
     * read is held as a Date that can be null, not as a boolean flag.
     */
    public Date realmGet$read();
    public void realmSet$read(Date value);
    public RealmList<NotificationPropertyImpl> realmGet$properties();
    public void realmSet$properties(RealmList<NotificationPropertyImpl> value);
}
