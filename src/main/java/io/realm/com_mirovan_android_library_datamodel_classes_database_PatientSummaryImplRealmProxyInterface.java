/*
 * Declares the accessors for a stored patient summary, which has a primary key and one string
 * value, with no links or dates.
 */
package io.realm;

public interface com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
