/*
 * Declares the accessors for a stored device record: string, date, flag and byte-array columns,
 * audit ids and dates for creation, change and invalidation, an owned list of property objects,
 * and a read-only set of registrars. Each field has a realmGet$/realmSet$ pair, and Realm sends
 * field reads and writes through these methods so they reach the stored object.
 */
package io.realm;

import com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl;
import com.mirovan.android.library.datamodel.classes.database.RegistrarImpl;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public byte[] realmGet$publicKey();
    public void realmSet$publicKey(byte[] value);
    public byte[] realmGet$privateKey();
    public void realmSet$privateKey(byte[] value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Date realmGet$lastServerConnection();
    public void realmSet$lastServerConnection(Date value);
    public String realmGet$macAddress();
    public void realmSet$macAddress(String value);
    /**
     * A primitive boolean, so this column cannot hold null, unlike the Date and String columns
     * around it.
     */
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public Date realmGet$lastLoginDate();
    public void realmSet$lastLoginDate(Date value);
    public String realmGet$deviceToken();
    public void realmSet$deviceToken(String value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public Date realmGet$modificationDate();
    public void realmSet$modificationDate(Date value);
    public Date realmGet$invalidationDate();
    public void realmSet$invalidationDate(Date value);
    public RealmList<DevicePropertyImpl> realmGet$properties();
    public void realmSet$properties(RealmList<DevicePropertyImpl> value);
    /**
     * There is no setter because Realm computes this result from links held by other objects.
     * Among the types shown, the link that points at DeviceImpl is RegistrarImpl's devices list.
     */
    public RealmResults<RegistrarImpl> realmGet$registrar();
    public String realmGet$creatorId();
    public void realmSet$creatorId(String value);
    public String realmGet$modificatorId();
    public void realmSet$modificatorId(String value);
    public String realmGet$invalidatorId();
    public void realmSet$invalidatorId(String value);
}
