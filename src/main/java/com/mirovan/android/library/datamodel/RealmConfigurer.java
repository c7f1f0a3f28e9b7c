/*
 * Sets up Realm for the app: one persisted default database whose schema version and migration
 * come from the caller, plus separate in-memory databases, one per MemoryRealmModule. Both kinds
 * are stored in the app's database directory.
 */
package com.mirovan.android.library.datamodel;

import android.content.Context;

import com.mirovan.android.library.datamodel.migration.RealmSchemaMigrationException;
import com.mirovan.android.library.datamodel.module.MemoryRealmModule;
import com.mirovan.android.library.datamodel.module.PersistedRealmModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.io.File;

public class RealmConfigurer {

    public static final String REALM_MEMORY_SCHEDULE_TIMING = "schedule_timing";

    private static final String REALM_DATABASE_NAME = "andaman7_db";
    private static final String REALM_MEMORY_DATABASE_NAME_PREFIX = "andaman7_memory_db_";

    /**
     * The name and schema version come from the module, with a fixed prefix on the name, and no
     * migration is set.
     */
    private static RealmConfiguration generateCacheConfigurationForKey(Context context,
                                                                       MemoryRealmModule realmModule) {
        return new RealmConfiguration.Builder()
                .schemaVersion(realmModule.getRealmSchemaVersion())
                .name(REALM_MEMORY_DATABASE_NAME_PREFIX + realmModule.getRealmName())
                .modules(realmModule)
                .directory(getDbDirectory(context))
                .inMemory()
                .build();
    }

    /**
     * Only the parent of the "db" path is used, which gives the app's database directory.
     */
    private static File getDbDirectory(Context context) {
        return context.getDatabasePath("db").getParentFile();
    }

    private static RealmConfiguration getDefaultPersistedConfiguration(Context context, int dbVersion,
                                                                       SchemaController schemaController) {
        return new RealmConfiguration.Builder()
                .schemaVersion(dbVersion)
                .migration(schemaController)
                .modules(new PersistedRealmModule())
                .directory(getDbDirectory(context))
                .name(REALM_DATABASE_NAME)
                .build();
    }

    public static void initialize(Context context,
                                  SchemaController schemaController, int dbVersion) throws RealmSchemaMigrationException {
        // Realm.init must run before any configuration is built or set.
        Realm.init(context);
        // A failing version check throws before the default configuration is installed.
        schemaController.validateVersion(dbVersion);
        Realm.setDefaultConfiguration(getDefaultPersistedConfiguration(context, dbVersion, schemaController));
        // Called last, once the default configuration is in place; its outcome is not used here.
        schemaController.isRealmCorrectlyConfigured();
    }

    public static Realm getMemoryRealm(Context context, MemoryRealmModule realmModule) {
        // Each call opens a Realm instance that the caller must close.
        return Realm.getInstance(generateCacheConfigurationForKey(context, realmModule));
    }

    /**
     * Passed as the persisted configuration's migration, so it also handles schema upgrades
     * between versions.
     */
    public interface SchemaController extends RealmMigration {
        void validateVersion(long version) throws RealmSchemaMigrationException;

        void isRealmCorrectlyConfigured();
    }
}
