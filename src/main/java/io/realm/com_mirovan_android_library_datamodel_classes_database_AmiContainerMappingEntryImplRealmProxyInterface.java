/*
 * Declares the Realm get and set pairs for AmiContainerMappingEntryImpl, a key and value entry.
 * Besides the key and value, it carries creator, invalidator and modificator ids together with the
 * matching creation, invalidation and modification dates.
 */
package io.realm;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    /**
     * amiContainerUuid is a plain String, not a Realm link, so no object relation is resolved
     * through it.
     */
    public String realmGet$amiContainerUuid();
    public void realmSet$amiContainerUuid(String value);
    public String realmGet$creatorId();
    public void realmSet$creatorId(String value);
    public String realmGet$invalidatorId();
    public void realmSet$invalidatorId(String value);
    public String realmGet$modificatorId();
    public void realmSet$modificatorId(String value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public Date realmGet$invalidationDate();
    public void realmSet$invalidationDate(Date value);
    public Date realmGet$modificationDate();
    public void realmSet$modificationDate(Date value);
}
