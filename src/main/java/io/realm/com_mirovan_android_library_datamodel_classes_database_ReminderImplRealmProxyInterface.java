/*
 * Declares accessor pairs for a stored reminder: two dates, a uuid, title, content,
 * additionnalInformation, an administration uuid, an asNeeded flag and a single timing object.
 */
package io.realm;

import com.mirovan.android.library.datamodel.classes.database.TimingImpl;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    /**
     * A primitive boolean, so it cannot be null.
     */
    public boolean realmGet$asNeeded();
    public void realmSet$asNeeded(boolean value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$additionnalInformation();
    public void realmSet$additionnalInformation(String value);
    public String realmGet$administrationUuid();
    public void realmSet$administrationUuid(String value);
    /**
     * A to-one link to a single TimingImpl, not a list like the RealmList fields elsewhere. Realm
     * allows an object link like this to be null.
     */
    public TimingImpl realmGet$timing();
    public void realmSet$timing(TimingImpl value);
    public Date realmGet$administrationDate();
    public void realmSet$administrationDate(Date value);
}
