/*
 * Declares the Realm get and set pairs for AmiNamespaceImpl. All six fields are strings, and the
 * references to other objects are held as id strings, not as links.
 */
package io.realm;

public interface com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$system();
    public void realmSet$system(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$amiRefId();
    public void realmSet$amiRefId(String value);
    public String realmGet$amiBaseId();
    public void realmSet$amiBaseId(String value);
    public String realmGet$qualifierId();
    public void realmSet$qualifierId(String value);
}
