/*
 * Declares the Realm get and set pairs for AlarmImpl's strings, its planned notification date, its
 * snoozed flag and its link to a TimingImpl.
 */
package io.realm;

import com.mirovan.android.library.datamodel.classes.database.TimingImpl;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$intentData();
    public void realmSet$intentData(String value);
    /**
     * timing is a single link to TimingImpl, the same class that TimingCircularStepModuleMediator
     * routes.
     */
    public TimingImpl realmGet$timing();
    public void realmSet$timing(TimingImpl value);
    public Date realmGet$plannedNotificationDate();
    public void realmSet$plannedNotificationDate(Date value);
    /**
     * snoozed is a primitive boolean, so it always has a value and cannot be null.
     */
    public boolean realmGet$snoozed();
    public void realmSet$snoozed(boolean value);
}
