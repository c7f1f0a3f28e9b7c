/*
 * Declares accessor pairs for one key/value property of a notification.
 */
package io.realm;

import com.mirovan.android.library.datamodel.classes.database.NotificationImpl;

public interface com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    /**
     * Read-only: Realm fills it from NotificationImpl objects whose properties list contains this
     * property.
     */
    public RealmResults<NotificationImpl> realmGet$parent();
}
