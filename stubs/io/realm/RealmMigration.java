package io.realm;

/**
 * Stand-in for Realm's {@code RealmMigration} (realm-android-library): run when a Realm is opened
 * with a schema version above the stored one.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
