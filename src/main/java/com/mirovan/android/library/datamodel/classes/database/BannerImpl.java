/*
 * Defines a banner record stored with Realm. It holds an id, title and text keys, a logo URL,
 * dismiss and redirect button keys, a redirect URL, a background color and a modification date.
 * The public getters and setters go through realmGet$/realmSet$ pairs, which read and write the
 * fields directly unless a Realm proxy subclass overrides them. Equality and hashing use only the
 * id, while toString prints every field.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.Banner;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import lombok.Data;
import lombok.NonNull;

@Data
public class BannerImpl extends RealmObject implements Banner,
        com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxyInterface {

    /**
     * The id is unique within the Realm table, may not be null, and is the only input to equals
     * and hashCode.
     */
    @PrimaryKey
    @Required
    private String id;
    private String titleKey;
    private String textKey;
    private String logoUrl;
    private String dismissButtonKey;
    private String redirectButtonKey;
    private String redirectUrl;
    private String backgroundColor;
    private Date modificationDate;

    @Override
    public void setBackgroundColor(String backgroundColor) {
        realmSet$backgroundColor(backgroundColor);
    }

    @Override
    public void setDismissButtonKey(String dismissButtonKey) {
        realmSet$dismissButtonKey(dismissButtonKey);
    }

    @Override
    public void setId(@NonNull String id) {
        if (id == null) {
            throw new NullPointerException("id is marked non-null but is null");
        }
        realmSet$id(id);
    }

    @Override
    public void setLogoUrl(String logoUrl) {
        realmSet$logoUrl(logoUrl);
    }

    @Override
    public void setModificationDate(Date modificationDate) {
        realmSet$modificationDate(modificationDate);
    }

    @Override
    public void setRedirectButtonKey(String redirectButtonKey) {
        realmSet$redirectButtonKey(redirectButtonKey);
    }

    @Override
    public void setRedirectUrl(String redirectUrl) {
        realmSet$redirectUrl(redirectUrl);
    }

    @Override
    public void setTextKey(String textKey) {
        realmSet$textKey(textKey);
    }

    @Override
    public void setTitleKey(String titleKey) {
        realmSet$titleKey(titleKey);
    }

    /**
     * Each value is read through its getter, so a managed proxy prints its stored values. Null
     * fields appear as "null".
     */
    @Override
    public String toString() {
        return "BannerImpl(id=" + this.getId() + ", titleKey=" + this.getTitleKey() + ", textKey=" + this.getTextKey() + ", logoUrl=" + this.getLogoUrl() + ", dismissButtonKey=" + this.getDismissButtonKey() + ", redirectButtonKey=" + this.getRedirectButtonKey() + ", redirectUrl=" + this.getRedirectUrl() + ", backgroundColor=" + this.getBackgroundColor() + ", modificationDate=" + this.getModificationDate() + ")";
    }

    /**
     * Realm proxies extend BannerImpl, so they pass this check and can equal unmanaged instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BannerImpl;
    }

    /**
     * Two banners are equal when their ids match, whatever their other fields hold. Two null ids
     * also count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BannerImpl)) return false;
        final BannerImpl other = (BannerImpl) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        return true;
    }

    /**
     * The result is 59 * 1 plus the id's hash code. A null id gives 59 + 43 = 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        return result;
    }

    /**
     * Reads through realmGet$, so a managed proxy answers from the database rather than the field.
     */
    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public String getTitleKey() {
        return realmGet$titleKey();
    }

    @Override
    public String getTextKey() {
        return realmGet$textKey();
    }

    @Override
    public String getLogoUrl() {
        return realmGet$logoUrl();
    }

    @Override
    public String getDismissButtonKey() {
        return realmGet$dismissButtonKey();
    }

    @Override
    public String getRedirectButtonKey() {
        return realmGet$redirectButtonKey();
    }

    @Override
    public String getRedirectUrl() {
        return realmGet$redirectUrl();
    }

    @Override
    public String getBackgroundColor() {
        return realmGet$backgroundColor();
    }

    @Override
    public Date getModificationDate() {
        return realmGet$modificationDate();
    }

    /**
     * Realm needs this no-argument constructor. A proxy gets its object context injected before
     * use.
     */
    @Deprecated
    public BannerImpl() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The context is injected before the id is written, so on a proxy the realmSet$ call reaches
     * the backing object.
     */
    public BannerImpl(String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
    }

    /**
     * Each realmGet$ method here returns the plain field for an unmanaged instance. Proxies
     * override them.
     */
    @Override
    public String realmGet$backgroundColor() {
        return backgroundColor;
    }

    @Override
    public String realmGet$dismissButtonKey() {
        return dismissButtonKey;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public Date realmGet$modificationDate() {
        return modificationDate;
    }

    @Override
    public String realmGet$redirectButtonKey() {
        return redirectButtonKey;
    }

    @Override
    public String realmGet$redirectUrl() {
        return redirectUrl;
    }

    @Override
    public String realmGet$textKey() {
        return textKey;
    }

    @Override
    public String realmGet$titleKey() {
        return titleKey;
    }

    /**
     * Each realmSet$ method here assigns the plain field. A proxy's override writes to the
     * database instead.
     */
    @Override
    public void realmSet$backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void realmSet$dismissButtonKey(String dismissButtonKey) {
        this.dismissButtonKey = dismissButtonKey;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public void realmSet$modificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    @Override
    public void realmSet$redirectButtonKey(String redirectButtonKey) {
        this.redirectButtonKey = redirectButtonKey;
    }

    @Override
    public void realmSet$redirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    @Override
    public void realmSet$textKey(String textKey) {
        this.textKey = textKey;
    }

    @Override
    public void realmSet$titleKey(String titleKey) {
        this.titleKey = titleKey;
    }
}
