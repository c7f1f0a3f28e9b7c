/*
 * Shared helper for migraters whose entities carry creation, modification and invalidation
 * tracking plus an identity. It fills the six tracking columns on an entity from a Cursor, while
 * uuid lookup and uuid-based row deletion are forwarded to an IdentifiedEntityMigrater it owns.
 * The column-name constants are public, so callers can route exactly these columns here from their
 * own switch.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.database.Cursor;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.IdentifiedEntity;
import com.mirovan.android.library.datamodel.interfaces.TrackedEntity;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletion;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater.RowMigraterHelper;
import com.mirovan.utils.exception.IllegalFlowException;

public class TrackedEntityMigrater<T extends TrackedEntity & IdentifiedEntity> implements RowDeletionMigrater<T>
{
    private final Logger logger;
    /**
     * Owns the identity handling; every uuid lookup and deletion in this class goes through it.
     */
    private final IdentifiedEntityMigrater migrater = new IdentifiedEntityMigrater();

    public TrackedEntityMigrater(Logger logger)
    {
        this.logger = logger;
    }

    public String getUuid(Cursor cursor, RowMigraterHelper helper)
    {
        return this.migrater.getUuid(cursor, helper);
    }

    public static final String CREATION_DATE = "creationDate";
    public static final String CREATOR_ID = "creatorId";
    public static final String MODIFICATION_DATE = "modificationDate";
    public static final String MODIFICATOR_ID = "modificatorId";
    public static final String INVALIDATION_DATE = "invalidationDate";
    public static final String INVALIDATOR_ID = "invalidatorId";



    /**
     * Expects column to be one of the six constants above; any other name is logged as an error
     * and the entity is left unchanged.
     */
    public void populateColumn(Cursor cursor, T entity, String column, int index)
    {
        switch(column)
        {
            case CREATION_DATE:
                // Dates are stored as text and parsed with DateUtils.parseOrmLiteDate, while the
                // id columns are copied as strings unchanged.
                entity.setCreationDate(DateUtils.parseOrmLiteDate(cursor.getString(index)));
                break;
            case CREATOR_ID:
                entity.setCreatorId(cursor.getString(index));
                break;
            case MODIFICATION_DATE:
                entity.setModificationDate(DateUtils.parseOrmLiteDate(cursor.getString(index)));
                break;
            case MODIFICATOR_ID:
                entity.setModificatorId(cursor.getString(index));
                break;
            case INVALIDATION_DATE:
                entity.setInvalidationDate(DateUtils.parseOrmLiteDate(cursor.getString(index)));
                break;
            case INVALIDATOR_ID:
                entity.setInvalidatorId(cursor.getString(index));
                break;
            default:
                logger.logError(new IllegalFlowException(String.format("Untreated column %s", column)), getClass());
        }
    }

    /**
     * Implements RowDeletionMigrater by passing the call straight to the identity helper.
     */
    @Override
    public RowDeletion getUuidRowDeletion(Cursor cursor, RowMigraterHelper helper, T entity)
    {
        return this.migrater.getUuidRowDeletion(cursor, helper, entity);
    }
}
