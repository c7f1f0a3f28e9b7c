/*
 * Manages the app's SQLite database through OrmLite. A fresh database gets its entity tables
 * created and every schema migration marked as done. On upgrade, missing tables are created,
 * pending migrations run, and the table count is checked. The preference "cur_number_db_tables"
 * stores the expected count, which is the entity classes plus the deprecated tables.
 * fixTablesIfNecessary compares that stored value with the expected count to decide whether to ask
 * SchemaMigrationController to recreate missing tables. getInstance caches one helper, and
 * createDao builds DAOs on that helper's connection source.
 */
package com.mirovan.android.datamodel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirovan.android.R;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.datamodel.entities.AmiRef;
import com.mirovan.android.datamodel.entities.Qualifier;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.modules.migration.SchemaMigrationController;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Entity tables built by createTables and dropped by dropDatabase. The array length plus
     * NB_DEPRECATED_TABLES gives the expected table count, here 4 + 61 = 65.
     */
    private static final Class<?>[] TABLE_CLASSES = new Class[]{AmiBase.class, Qualifier.class, AmiRef.class, AmiContainer.class};

    @Inject
    protected Logger a7Logger;
    @Inject
    protected PreferenceController preferenceController;
    /**
     * Read from the same resource as the version passed to super. This is why the no-argument
     * fixTablesIfNecessary reports old and new versions as equal.
     */
    private final int DATABASE_VERSION;

    public static final String ORMLITE_DATABASE_NAME = "A7DB";
    /**
     * Filled lazily by getInstance and kept for the life of the process.
     */
    protected static DatabaseHelper instance;
    private final SchemaMigrationController schemaMigrationController;

    /**
     * Number of ORMLITE tables that are deprecated but still counted in the expected number of tables,
     * in addition to those in {@link #TABLE_CLASSES}.
     */
    public static final int NB_DEPRECATED_TABLES = 61;


    public DatabaseHelper(Context context) {
        super(context, ORMLITE_DATABASE_NAME, null, context.getResources().getInteger(R.integer.last_ormlite_database_version));
        DATABASE_VERSION = context.getResources().getInteger(R.integer.last_ormlite_database_version);
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        schemaMigrationController = SchemaMigrationController.getInstance(a7Logger, preferenceController, context, this.getConnectionSource());
    }

    /**
     * Only the first call asks OpenHelperManager for a helper; the context passed to later calls
     * is ignored.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }

        return instance;
    }

    /**
     * Removes all rows but keeps the table. An SQLException is logged and not thrown, so callers
     * cannot tell whether the clear succeeded.
     */
    public void truncate(Class<?> clazz) {
        try {
            TableUtils.clearTable(this.getConnectionSource(), clazz);
        } catch (SQLException e) {
            a7Logger.logError("Can't truncate table " + clazz.getSimpleName(), e, this.getClass());
        }
    }

	/**
     * Creates the tables in the DB
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // createDatabase swallows SQLException, so migrations are marked done even if table
        // creation failed. In that case the count preference is not written.
        createDatabase();
        /* mark all migrations as done */
        schemaMigrationController.markAllMigrationsAsDone();
    }

    public void fixTablesIfNecessary() {
        // Passing the current version as both old and new only changes the text of the error
        // message.
        fixTablesIfNecessary(DATABASE_VERSION,DATABASE_VERSION);
    }

    /**
     * <p> Verifies whether the number of tables in the database is as expected. If the number is not
     * the expected one, tries to create the missing tables and logs any {@link AndamanException}
     * </p>
     */
    public void fixTablesIfNecessary(int oldVersion,int newVersion) {
        // -1 means the count was never stored. Example: stored 65 means nothing happens; stored 60
        // logs a mismatch and repairs; -1 repairs without logging.
        final int preferenceValue =
                preferenceController.getInt("cur_number_db_tables", -1);
        if (preferenceValue != TABLE_CLASSES.length + NB_DEPRECATED_TABLES) {
            /* Just in case we don't have the right number of tables, we can try to fix them */
            if(preferenceValue != -1){
                a7Logger.logError(new SQLException(String.format(
                        "Unexpected number of tables. Expected %s, but pref is %s. DB old version is %s, new is %s",
                        TABLE_CLASSES.length + NB_DEPRECATED_TABLES, preferenceValue,oldVersion ,newVersion)),this.getClass());
            }
            try {
                // Errors are logged and not rethrown, so onUpgrade and other callers carry on even
                // if the repair fails.
                schemaMigrationController.ensureAllTablesExist(TABLE_CLASSES, false, NB_DEPRECATED_TABLES);
            } catch (AndamanException e) {
                a7Logger.logError(e,getClass());
            }
        }
    }

    /**
     * Upgrades the database and creates all the missing tables when necessary
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        a7Logger.logDebug(String.format("onUpgrade Database from version %s to version %s", oldVersion, newVersion), getClass());
        /*
         * Makes sure all tables of the new app version are created.
        */
        try {
            // createTableIfNotExists leaves existing tables alone, so only the tables new to this
            // app version are added.
            createTables();
            // Reached only when every table was created without an SQLException.
            preferenceController.putInt("cur_number_db_tables", TABLE_CLASSES.length + NB_DEPRECATED_TABLES);
        } catch (SQLException e) {
            a7Logger.logError("Error when creating tables in onUpgrade.", e, getClass());
            try {
                // Fallback repair when plain creation failed; the count preference is not updated
                // on this path.
                schemaMigrationController.ensureAllTablesExist(TABLE_CLASSES, false, NB_DEPRECATED_TABLES);
            } catch (AndamanException andamanException) {
                a7Logger.logError("Failed to ensure all tables exist", andamanException, getClass());
            }
        }

        // Runs after table creation, so migrations can rely on every entity table existing.
        if (schemaMigrationController.isMigrationNeeded()) {
            schemaMigrationController.launchAllUpgrades();
        }
        fixTablesIfNecessary();
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        super.onDowngrade(database, oldVersion, newVersion);
    }

    public boolean isMigrationNeeded() {
        return schemaMigrationController.isMigrationNeeded();
    }

    /**
     * When the onOpen function is called (either after create or upgrade)
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        a7Logger.logDebug("onOpen Database", getClass());
        // Only logs; the read-only database stays open and is still used.
        if (db.isReadOnly()) {
            a7Logger.logError(new IllegalStateException("Database is read only. Is your onUpgrade method REALLY ok?"), getClass());
        }
    }

    private void createDatabase() {
        try {
            a7Logger.logDebug("onCreate Database", getClass());
            createTables();
            // Written only after all tables were created, so a failure leaves the previous value
            // in place.
            preferenceController.putInt("cur_number_db_tables", TABLE_CLASSES.length + NB_DEPRECATED_TABLES);
        } catch (SQLException e) {
            a7Logger.logError("Error while creating database table", e, getClass());
        }
    }

    /**
     * This method creates all the tables of the database
     *
     * @throws SQLException
     */
    private void createTables() throws SQLException {
        for (Class<?> entityClass : TABLE_CLASSES) {
            TableUtils.createTableIfNotExists(getConnectionSource(), entityClass);
        }
    }

    /**
     * Drops each entity table, then clears every preference, including the stored table count.
     */
    private void dropDatabase() {
        a7Logger.logDebug("Dropping database " + ORMLITE_DATABASE_NAME, getClass());
        try {
            for (Class<?> entityClass : TABLE_CLASSES) {
                // The true argument asks TableUtils to ignore drop errors, such as a missing
                // table.
                TableUtils.dropTable(getConnectionSource(), entityClass, true);
            }
        } catch (SQLException e) {
            a7Logger.logError("Error while dropping database table", e, getClass());
        }
        // Runs even after a failed drop, because it sits outside the try block.
        preferenceController.removeAll();
    }

    public static Class<?>[] getTables() {
        // Returns the static array itself, not a copy.
        return TABLE_CLASSES;
    }

    /**
     * Builds a DAO on the cached helper's connection source. On SQLException or
     * NullPointerException it logs through a new InjectedLogger, since this static method has no
     * injected logger, and returns null. Callers must therefore handle null.
     */
    public static <D extends Dao<T, ?>, T> D createDao(Context context, Class<T> clazz) {
        D dao = null;
        try {
            dao = DaoManager.createDao(getInstance(context).getConnectionSource(), clazz);
        } catch (SQLException | NullPointerException e) {
            new InjectedLogger().getLogger().logError("Error while creating DAO for class " + clazz.getName(), e, DatabaseHelper.class);
        }
        return dao;
    }


}
