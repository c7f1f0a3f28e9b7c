/*
 * Declares the Realm get and set pairs for the three string fields of AdditionalInfoImpl and for
 * its RealmList of InOutEntryImpl.
 */
package io.realm;

import com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl;

public interface com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public RealmList<InOutEntryImpl> realmGet$inOutEntries();
    public void realmSet$inOutEntries(RealmList<InOutEntryImpl> value);
}
