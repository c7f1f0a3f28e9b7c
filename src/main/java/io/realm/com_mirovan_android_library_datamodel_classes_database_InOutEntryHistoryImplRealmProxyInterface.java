/*
 * Declares the accessors for one history step of an in/out entry, which holds a type, a
 * description and a creation date.
 */
package io.realm;

import com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    /**
     * There is no setter because Realm derives this result from InOutEntryImpl objects whose
     * history list holds this step.
     */
    public RealmResults<InOutEntryImpl> realmGet$inOutEntry();
}
