/*
 * Declares the Realm get and set pairs for AmiContainerCacheImpl's fields: identifying strings,
 * personal details, a picture, two dates and an archived flag.
 */
package io.realm;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$amiContainerUuid();
    public void realmSet$amiContainerUuid(String value);
    /**
     * archived is a primitive boolean, so it cannot be null.
     */
    public boolean realmGet$archived();
    public void realmSet$archived(boolean value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    /**
     * The picture is exposed as a raw byte array, not as a string or a link.
     */
    public byte[] realmGet$picture();
    public void realmSet$picture(byte[] value);
    public Date realmGet$birthDate();
    public void realmSet$birthDate(Date value);
    public Date realmGet$modificationDate();
    public void realmSet$modificationDate(Date value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
}
