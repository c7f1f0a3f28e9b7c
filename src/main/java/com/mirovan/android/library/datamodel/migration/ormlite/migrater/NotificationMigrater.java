/*
 * Copies rows of the ORMLite "notification" table into Realm NotificationImpl objects. newEntity
 * creates an empty notification whose primary key is the row's uuid. populateColumn fills the
 * creation date and the read value from ORMLite date strings. Deletion selects the source row by
 * matching that primary key against the uuid column. Unknown columns are logged and skipped.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.database.Cursor;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.database.NotificationImpl;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigraterImpl;
import com.mirovan.utils.exception.IllegalFlowException;

public class NotificationMigrater extends RowMigraterImpl<NotificationImpl> implements RowMigrater {

    private static final String TABLE_NAME = "notification";
    private static final String CREATION_DATE = "creationDate";
    private static final String READ = "read";

    private final IdentifiedEntityMigrater migrater;
    private final Logger logger;

    public NotificationMigrater(Logger logger) {
        this.logger = logger;
        migrater = new IdentifiedEntityMigrater();
    }

    @Override
    public void populateColumn(Cursor cursor, NotificationImpl entity, String columnName, int columnIndex) {
        switch (columnName) {
            case CREATION_DATE:
                entity.setCreationDate(DateUtils.parseOrmLiteDate(cursor.getString(columnIndex)));
                break;
            case READ:
                // The read column is parsed as a date rather than a flag, so setRead receives a
                // Date.
                entity.setRead(DateUtils.parseOrmLiteDate(cursor.getString(columnIndex)));
                break;
            // The uuid has already become the primary key in newEntity.
            case IdentifiedEntityMigrater.UUID:
                break;
            default:
                logger.logError(new IllegalFlowException(String.format("Untreated column %s", columnName)), getClass());
        }

    }

    @Override
    protected NotificationImpl newEntity(Cursor cursor, RowMigraterHelper helper) {
        NotificationImpl message = new NotificationImpl();
        message.setPrimaryKey(migrater.getUuid(cursor, helper));
        return message;
    }

    @Override
    protected RowDeletionMigrater<? super NotificationImpl> getRowDeletionMigrater() {
        // The primary key holds the uuid set in newEntity, so it matches the uuid column of the
        // source row.
        return (cursor, helper, notification) -> migrater.getUuidRowDeletion(notification.getPrimaryKey());
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
}
