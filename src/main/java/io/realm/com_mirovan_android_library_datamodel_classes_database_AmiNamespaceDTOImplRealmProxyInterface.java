/*
 * Declares the Realm accessors for AmiNamespaceDTOImpl's primaryKey, system and value strings,
 * along with a getter for A7ItemDTOImpl objects.
 */
package io.realm;

import com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl;

public interface com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$system();
    public void realmSet$system(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    /**
     * a7ItemDTO has a getter only, and it returns RealmResults, so this interface offers no way to
     * set it.
     */
    public RealmResults<A7ItemDTOImpl> realmGet$a7ItemDTO();
}
