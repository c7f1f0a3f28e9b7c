/*
 * Copies rows of the "userpref" table into UserPrefImpl entities column by column. newEntity
 * creates the entity from the row's uuid through the shared TrackedEntityMigrater. populateColumn
 * routes the tracking columns to that helper and sets the preference's own string columns
 * directly, and unknown columns are logged rather than thrown. After the base class has run its
 * migrations, performMigrationsIfNeeded makes sure the result carries a creator id, and rows are
 * deleted by uuid.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.database.Cursor;
import android.database.SQLException;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.UserPrefImpl;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigraterImpl;
import com.mirovan.utils.exception.IllegalFlowException;

public class UserPrefMigrater extends RowMigraterImpl<UserPrefImpl> implements RowMigrater
{

    private final Logger logger;
    /**
     * Shared helper for uuid lookup, tracking columns and uuid-based deletion, using this class's
     * logger.
     */
    private final TrackedEntityMigrater<UserPref> migrater;

    public UserPrefMigrater(Logger logger)
    {
        this.logger = logger;
        this.migrater = new TrackedEntityMigrater<>(logger);
    }

    private static final String KEY = "key";
    private static final String TYPE = "type";
    private static final String VALUE = "value";
    private static final String DEVICE_CREATOR_ID = "deviceCreatorId";
    private static final String DEVICE_MODIFICATOR_ID = "deviceModificatorId";


    @Override
    public void populateColumn(Cursor cursor, UserPrefImpl entity, String column, int index)
    {
        switch(column)
        {
            // Already set through newEntity, so nothing more is read for this column.
            case "uuid": break;
            case TrackedEntityMigrater.CREATION_DATE: case TrackedEntityMigrater.CREATOR_ID:
            case TrackedEntityMigrater.MODIFICATION_DATE: case TrackedEntityMigrater.MODIFICATOR_ID:
            case TrackedEntityMigrater.INVALIDATION_DATE: case TrackedEntityMigrater.INVALIDATOR_ID:
                migrater.populateColumn(cursor, entity, column, index); break;
            case KEY:
                entity.setKey(cursor.getString(index));
                break;
            case TYPE:
                entity.setType(cursor.getString(index));
                break;
            case VALUE:
                // All three preference fields are kept as plain strings; no conversion based on
                // the type column happens here.
                entity.setValue(cursor.getString(index));
                break;
            case DEVICE_CREATOR_ID:
                entity.setDeviceCreatorId(cursor.getString(index));
                break;
            case DEVICE_MODIFICATOR_ID:
                entity.setDeviceModificatorId(cursor.getString(index));
                break;
            default:
                logger.logError(new IllegalFlowException(String.format("Untreated column %s", column)), getClass());
        }
    }

    @Override
    protected UserPrefImpl newEntity(Cursor cursor, RowMigraterHelper helper)
    {

        String uuid = this.migrater.getUuid(cursor, helper);
        return new UserPrefImpl(uuid, uuid);
    }

    @Override
    protected UserPrefImpl performMigrationsIfNeeded(UserPrefImpl entity) throws SQLException
    {
        // The base class result comes first, and the creator default below is applied only to what
        // it returns.
        UserPrefImpl result = super.performMigrationsIfNeeded(entity);
        // A null result from the base class is passed back unchanged, with no default applied.
        if(result == null)
        {
            return null;
        }

        // fall back to a default creator when none was migrated
        if(result.getCreatorId() == null)
        {
            // Only reached when no creator was migrated; an entity that already has a creator id
            // keeps it.
            result.setCreatorId("ffffffff-FFFF-ffff-ffff-FFFFFFFFFFFF");
        }
        return result;
    }

    @Override
    protected RowDeletionMigrater<? super UserPrefImpl> getRowDeletionMigrater()
    {
        // Deletes by uuid through the tracked-entity helper.
        return migrater::getUuidRowDeletion;
    }


    private static final String TABLE_NAME = "userpref";

    @Override
    public String getTableName()
    {
        return TABLE_NAME;
    }
}
