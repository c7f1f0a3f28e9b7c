/*
 * Declares accessor pairs for a stored registrar record. It holds uuid, type, container, email and
 * password strings, a validation date, a sharing policy, two flags, audit ids and dates, and a
 * list of devices. The devices list is the stored side of the relation, so DeviceImpl's registrar
 * result is computed from it and is not stored on the device.
 */
package io.realm;

import com.mirovan.android.library.datamodel.classes.database.DeviceImpl;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$amiContainer();
    public void realmSet$amiContainer(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public Date realmGet$validationDate();
    public void realmSet$validationDate(Date value);
    /**
     * privateProfile and localizationAccepted are primitive booleans and cannot be null, unlike
     * the String and Date columns.
     */
    public boolean realmGet$privateProfile();
    public void realmSet$privateProfile(boolean value);
    public String realmGet$radSharingPolicy();
    public void realmSet$radSharingPolicy(String value);
    public boolean realmGet$localizationAccepted();
    public void realmSet$localizationAccepted(boolean value);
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
    /**
     * Adding a device here makes this registrar appear in that device's realmGet$registrar result.
     * That side has no setter, so this list is the only place to change the relation.
     */
    public RealmList<DeviceImpl> realmGet$devices();
    public void realmSet$devices(RealmList<DeviceImpl> value);
}
