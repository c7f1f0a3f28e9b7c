/*
 * Copies rows of the "registrar" table, read through an Android Cursor, into RegistrarImpl
 * entities one column at a time. newEntity builds the entity from the row's uuid found through the
 * helper, so populateColumn skips that column. populateColumn hands the six tracking columns to a
 * shared TrackedEntityMigrater, converts the registrar's own columns here, and logs any other
 * column name as an error instead of throwing, so an unexpected column leaves the entity
 * untouched. Row deletion is handed to the helper's uuid-based deletion.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.database.Cursor;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.database.RegistrarImpl;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigraterImpl;
import com.mirovan.utils.exception.IllegalFlowException;

public class RegistrarMigrater extends RowMigraterImpl<RegistrarImpl> implements RowMigrater
{
    private Logger logger;
    /**
     * Shared helper for the uuid lookup, the tracking columns and row deletion; it is built with
     * the same logger, so its unknown-column errors go to the same place.
     */
    private final TrackedEntityMigrater<Registrar> migrater;

    public RegistrarMigrater(Logger logger)
    {
        this.logger = logger;
        this.migrater = new TrackedEntityMigrater<>(logger);
    }

    private static final String AMICONTAINER_ID = "amiContainer_id";
    private static final String EMAIL = "email";
    private static final String LOCALIZATION_ACCEPTED = "localizationAccepted";
    private static final String PASSWORD = "password";
    private static final String VALIDATION_DATE = "validationDate";
    private static final String TYPE = "type";
    private static final String PRIVATE_PROFILE = "privateProfile";
    private static final String RAD_SHARING_POLICY = "radSharingPolicy";


    @Override
    public void populateColumn(Cursor cursor, RegistrarImpl entity, String column, int index)
    {
        switch(column)
        {
            // The uuid is already given to the entity in newEntity, so nothing more is read for
            // this column.
            case "uuid": break;
            case TrackedEntityMigrater.CREATION_DATE: case TrackedEntityMigrater.CREATOR_ID:
            case TrackedEntityMigrater.MODIFICATION_DATE: case TrackedEntityMigrater.MODIFICATOR_ID:
            case TrackedEntityMigrater.INVALIDATION_DATE: case TrackedEntityMigrater.INVALIDATOR_ID:
                migrater.populateColumn(cursor, entity, column, index); break;
            case AMICONTAINER_ID:
                entity.setAmiContainer(cursor.getString(index));
                break;
            case EMAIL:
                entity.setEmail(cursor.getString(index));
                break;
            case LOCALIZATION_ACCEPTED:
                // Stored as an integer flag: any value above zero becomes true, so 1 gives true
                // while 0 or a negative number gives false.
                entity.setLocalizationAccepted(cursor.getInt(index) > 0);
                break;
            case PASSWORD:
                entity.setPassword(cursor.getString(index));
                break;
            case VALIDATION_DATE:
                // The column holds the date as text, which DateUtils.parseOrmLiteDate turns into
                // the entity's date value.
                entity.setValidationDate(DateUtils.parseOrmLiteDate(cursor.getString(index)));
                break;
            case TYPE:
                entity.setType(cursor.getString(index));
                break;
            case PRIVATE_PROFILE:
                entity.setPrivateProfile(cursor.getInt(index) > 0);
                break;
            case RAD_SHARING_POLICY:
                entity.setRadSharingPolicy(cursor.getString(index));
                break;
            default:
                logger.logError(new IllegalFlowException(String.format("Untreated column %s", column)), getClass());
        }
    }

    @Override
    protected RegistrarImpl newEntity(Cursor cursor, RowMigraterHelper helper)
    {
        final String uuid = this.migrater.getUuid(cursor, helper);
        return new RegistrarImpl(uuid, uuid);
    }

    @Override
    protected RowDeletionMigrater<? super RegistrarImpl> getRowDeletionMigrater()
    {
        // The method reference adapts the helper's uuid deletion to the RowDeletionMigrater shape.
        return migrater::getUuidRowDeletion;
    }


    private static final String TABLE_NAME = "registrar";

    @Override
    public String getTableName()
    {
        return TABLE_NAME;
    }
}
