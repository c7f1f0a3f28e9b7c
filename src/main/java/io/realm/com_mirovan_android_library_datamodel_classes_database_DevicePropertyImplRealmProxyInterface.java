/*
 * Declares accessor pairs for a key/value property attached to a device, with its own uuid and its
 * own audit ids and dates. Realm reads and writes the stored object through these
 * realmGet$/realmSet$ methods.
 */
package io.realm;

import com.mirovan.android.library.datamodel.classes.database.DeviceImpl;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    /**
     * Read-only: Realm fills this from objects that link here, which in the shown model is
     * DeviceImpl's properties list. Adding a property to that list makes the device appear in this
     * result.
     */
    public RealmResults<DeviceImpl> realmGet$parent();
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public Date realmGet$modificationDate();
    public void realmSet$modificationDate(Date value);
    public Date realmGet$invalidationDate();
    public void realmSet$invalidationDate(Date value);
    public String realmGet$creatorId();
    public void realmSet$creatorId(String value);
    public String realmGet$modificatorId();
    public void realmSet$modificatorId(String value);
    public String realmGet$invalidatorId();
    public void realmSet$invalidatorId(String value);
}
