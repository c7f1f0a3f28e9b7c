/*
 * Declares the Realm get and set pairs for BannerImpl. Its fields are a colour, two URLs, four
 * keys for title, text and button labels, and a modification date.
 */
package io.realm;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxyInterface {
    /**
     * Unlike the other interfaces here, the identifier accessor is named id, not primaryKey.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$backgroundColor();
    public void realmSet$backgroundColor(String value);
    public String realmGet$logoUrl();
    public void realmSet$logoUrl(String value);
    public String realmGet$redirectUrl();
    public void realmSet$redirectUrl(String value);
    public String realmGet$titleKey();
    public void realmSet$titleKey(String value);
    public String realmGet$textKey();
    public void realmSet$textKey(String value);
    public String realmGet$redirectButtonKey();
    public void realmSet$redirectButtonKey(String value);
    public String realmGet$dismissButtonKey();
    public void realmSet$dismissButtonKey(String value);
    public Date realmGet$modificationDate();
    public void realmSet$modificationDate(Date value);
}
