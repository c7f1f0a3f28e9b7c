/*
 * Reads the legacy SQLite file A7DB and moves its rows into the default Realm, table by table.
 * newInstance returns a helper only when that file exists, and firstMigration then passes a fixed
 * sequence of RowMigrater objects to migrateTable. migrateTable pulls rows in batches of 500
 * inside an SQLite transaction. For each batch it runs a BatchTransaction inside a Realm
 * transaction, which converts every row and deletes the migrated rows from SQLite. Because
 * migrated rows are deleted, the next query returns the following batch; each call opens and
 * closes the writable database.
 */
package com.mirovan.android.library.datamodel.migration.ormlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater.RowMigraterHelper;
import com.mirovan.android.library.datamodel.migration.ormlite.migrater.A7ItemDTOMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.migrater.AmiContainerMappingEntryMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.migrater.AndamanUserMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.migrater.DeviceMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.migrater.DevicePropertyMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.migrater.FileEntryMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.migrater.NotificationMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.migrater.NotificationPropertyMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.migrater.RegistrarMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.migrater.RoleMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.migrater.UserPrefMigrater;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lombok.NonNull;

public class ORMLiteDatabaseMigrater extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "A7DB";
    private static final Object instanceLock = new Object();
    /**
     * Used as the LIMIT of the batch query. It is a String because SQLiteDatabase.query takes the
     * limit as text.
     */
    private static final String BATCH_LIMIT = "500";
    protected Logger logger;

    private ORMLiteDatabaseMigrater(Context context, Logger logger) {
        // The version comes from a resource. onUpgrade does nothing, so opening an older file only
        // stamps it with this version and leaves its tables unchanged.
        super(context, DATABASE_NAME, null, context.getResources().getInteger(R.integer.last_ormlite_database_version));
        this.logger = logger;
    }

    /**
     * SQLiteOpenHelper calls this for a database that has no version yet. This helper only reads
     * an existing file, so it logs an error and creates nothing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        logger.logError(new IllegalFlowException("Tried to create an old database"), getClass());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //Do Nothing
    }

    /**
     * Get a new instance of ORMLiteDatabaseMigrater if oldDB exists
     *
     * @param application A7 application instance
     * @param logger      a7Logger for logging
     * @return ORMLiteDatabaseMigrater
     */
    public static ORMLiteDatabaseMigrater newInstance(Context application, Logger logger) {
        // The lock makes the existence check and the construction a single step across threads. A
        // null return means there is nothing to migrate, so callers must check for null.
        synchronized (instanceLock) {
            if (!application.getDatabasePath(DATABASE_NAME).exists()) {
                return null;
            }

            return new ORMLiteDatabaseMigrater(application, logger);
        }
    }

    /**
     * Tables migrate in this order, one migrateTable call each. An exception stops the later
     * tables, while batches already committed stay deleted from SQLite.
     */
    public void firstMigration() throws AndamanSQLException {
        logger.logInfo("Executing first migration", getClass());

        Context context = MainApplication.getInstance().getApplicationContext();

        migrateTable(new FileEntryMigrater(logger, context));
        migrateTable(new AndamanUserMigrater(logger));
        migrateTable(new RoleMigrater(logger));
        migrateTable(new RegistrarMigrater(logger));
        migrateTable(new DeviceMigrater(logger));
        migrateTable(new DevicePropertyMigrater(logger));
        migrateTable(new A7ItemDTOMigrater(logger));
        migrateTable(new NotificationMigrater(logger));
        migrateTable(new NotificationPropertyMigrater(logger));
        migrateTable(new UserPrefMigrater(logger));
        migrateTable(new AmiContainerMappingEntryMigrater(logger));
    }

    /**
     * Hands the whole joint table to the migrater in one call, with no batching and no SQLite
     * transaction here. Does nothing when the table is missing. The database is closed even if
     * handleRows throws.
     */
    private void migrateJointTable(JointMigrater migrater) {
        SQLiteDatabase openedDatabase = getWritableDatabase();
        try (Realm realm = Realm.getDefaultInstance()) {
            if (doesTableExist(openedDatabase, migrater.getJointTableName())) {
                migrater.handleRows(realm, openedDatabase);
            }
        } finally {
            if (openedDatabase != null) {
                openedDatabase.close();
            }
        }
    }

    /**
     * Return true if the given table exists in the db
     *
     * @param db        database to look into
     * @param tableName name of the table to look for
     * @return true if the given table exists in the db
     */
    private boolean doesTableExist(SQLiteDatabase db, String tableName) {
        // Looks the table up in sqlite_master with its name bound as an argument. Any returned row
        // means the table exists, so the limit of 2 only caps the read.
        Cursor tablesCursor = db.query(
            "sqlite_master",
            null,
            "type='table' AND name=?",
            new String[]{tableName},
            null,
            null,
            null,
            "2"
        );

        boolean tableExists = false;
        if (tablesCursor.moveToFirst()) {
            tableExists = true;
        }
        tablesCursor.close();

        return tableExists;
    }

    /**
     * Does nothing for a missing table. The loop ends only when a query finds no rows, so it
     * relies on each batch deleting the rows it read. If a migrater's deletions leave those rows
     * in place, the same rows come back and the batch repeats.
     */
    public void migrateTable(RowMigrater rowMigrater) throws AndamanSQLException {
        String tableName = rowMigrater.getTableName();
        SQLiteDatabase openedDB = getWritableDatabase();
        try (Realm realm = Realm.getDefaultInstance()) {
            RowMigraterHelper rowMigraterHelper = null;
            if (doesTableExist(openedDB, tableName)) {
                do {
                    Cursor cursor = null;
                    try {
                        openedDB.beginTransaction();
                        // get a sample of limit row
                        cursor = openedDB.query(tableName, null, null, null, null, null, null, BATCH_LIMIT);
                        if (cursor.moveToFirst()) {
                            // Built once from the first batch's cursor and reused for later
                            // batches of the same table, whose queries return the same columns.
                            if (rowMigraterHelper == null) {
                                rowMigraterHelper = new RowMigraterHelper(cursor);
                            }

                            BatchTransaction transaction = new BatchTransaction(tableName, openedDB, cursor, rowMigrater, rowMigraterHelper);
                            RealmUtils.executeTransaction(realm, transaction);
                            // Marked successful only after the Realm transaction returns. If it
                            // throws, endTransaction rolls back this batch's SQLite deletes and
                            // the exception leaves the loop.
                            openedDB.setTransactionSuccessful();
                        } else {
                            // No more rows to migrate
                            break;
                        }
                    } finally {
                        FilesUtils.closeQuietly(cursor, null);
                        // Runs on every path, so each beginTransaction is matched by exactly one
                        // commit or rollback.
                        openedDB.endTransaction();
                    }
                } while (true);
            }
        } finally {
            if (openedDB != null) {
                openedDB.close();
            }
        }
    }

    /**
     * Realm transaction for one batch. It receives a cursor already on its first row and the open
     * SQLite database, so its deletes join the SQLite transaction begun in migrateTable.
     */
    private static class BatchTransaction implements RealmTransaction {
        private final String tableName;
        private final SQLiteDatabase database;
        private final Cursor cursor;
        private final RowMigrater rowMigrater;
        private final RowMigraterHelper helper;

        public BatchTransaction(
                @NonNull String tableName,
                @NonNull SQLiteDatabase database,
                @NonNull Cursor cursor,
                @NonNull RowMigrater rowMigrater,
                @NonNull RowMigraterHelper helper
        ) {
            this.tableName = tableName;
            this.database = database;
            this.cursor = cursor;
            this.rowMigrater = rowMigrater;
            this.helper = helper;
        }

        @Override
        public void execute(Realm realm) {
            List<RowDeletion> uuidsToDelete = new ArrayList<>();
            do {
                // The do-while starts with the current row because migrateTable already called
                // moveToFirst. Each row yields one RowDeletion.
                RowDeletion toDelete = rowMigrater.handleRow(realm, cursor, helper);
                uuidsToDelete.add(toDelete);
            } while (cursor.moveToNext());

            // Deletes run only after every row has been handled. A RowDeletion with a null clause
            // and null args makes delete remove every row left in the table.
            for (Iterator<RowDeletion> it = uuidsToDelete.iterator(); it.hasNext(); ) {
                final RowDeletion toDelete = it.next();
                database.delete(tableName, toDelete.getWhereClause(), toDelete.getArgs());
                it.remove();
            }
        }
    }


}
