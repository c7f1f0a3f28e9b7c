/*
 * Declares the realmGet$ and realmSet$ accessor pairs through which Realm reads and writes each
 * field of A7ItemDTOImpl. Every field has one getter and one setter of the same type, so a new
 * field needs both. The fields are mostly string identifiers. The rest are dates, a RealmList of
 * AmiNamespaceDTOImpl and two boxed Integer counters.
 */
package io.realm;

import com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$multiId();
    public void realmSet$multiId(String value);
    /**
     * namespaces links to AmiNamespaceDTOImpl. That type's interface exposes a getter-only
     * RealmResults of A7ItemDTOImpl, so the two types refer to each other.
     */
    public RealmList<AmiNamespaceDTOImpl> realmGet$namespaces();
    public void realmSet$namespaces(RealmList<AmiNamespaceDTOImpl> value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$fallbackValue();
    public void realmSet$fallbackValue(String value);
    /**
     * The four dates are java.util.Date objects, and each can be replaced through its own setter.
     */
    public Date realmGet$deviceReceptionDate();
    public void realmSet$deviceReceptionDate(Date value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public Date realmGet$modificationDate();
    public void realmSet$modificationDate(Date value);
    public Date realmGet$invalidationDate();
    public void realmSet$invalidationDate(Date value);
    public String realmGet$parentId();
    public void realmSet$parentId(String value);
    public String realmGet$originalParentId();
    public void realmSet$originalParentId(String value);
    public String realmGet$sourceDeviceId();
    public void realmSet$sourceDeviceId(String value);
    public String realmGet$sourceDomain();
    public void realmSet$sourceDomain(String value);
    public String realmGet$sourceRegistrarId();
    public void realmSet$sourceRegistrarId(String value);
    public String realmGet$creatorRegistrarId();
    public void realmSet$creatorRegistrarId(String value);
    public String realmGet$creatorDeviceId();
    public void realmSet$creatorDeviceId(String value);
    public String realmGet$invalidatorDeviceId();
    public void realmSet$invalidatorDeviceId(String value);
    public String realmGet$modificatorDeviceId();
    public void realmSet$modificatorDeviceId(String value);
    /**
     * version and replayCounter use boxed Integer, so unlike a primitive int they can hold null.
     */
    public Integer realmGet$version();
    public void realmSet$version(Integer value);
    public Integer realmGet$replayCounter();
    public void realmSet$replayCounter(Integer value);
    public String realmGet$key();
    public void realmSet$key(String value);
}
