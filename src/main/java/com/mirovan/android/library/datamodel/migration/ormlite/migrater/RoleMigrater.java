/*
 * Copies rows of the "role" table into RoleImpl entities, whose only column is value. newEntity
 * reads value through the helper and pairs it with a freshly generated random UUID, so
 * populateColumn has nothing left to set and only logs unknown columns. Deletion targets rows by
 * value, not by id.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.database.Cursor;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.RoleImpl;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletion;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigraterImpl;
import com.mirovan.utils.exception.IllegalFlowException;

import java.util.UUID;

public class RoleMigrater extends RowMigraterImpl<RoleImpl> implements RowMigrater
{

    private final Logger logger;


    public RoleMigrater(Logger logger)
    {
        this.logger = logger;
    }

    private static final String VALUE = "value";


    @Override
    public void populateColumn(Cursor cursor, RoleImpl entity, String column, int index)
    {
        switch(column)
        {
            case VALUE: break;
            default:
                logger.logError(new IllegalFlowException(String.format("Untreated column %s", column)), getClass());
        }
    }

    @Override
    protected RoleImpl newEntity(Cursor cursor, RowMigraterHelper helper)
    {
        // A new random id is made on each call, so migrating the same row twice gives two
        // different ids.
        return new RoleImpl(UUID.randomUUID().toString(), cursor.getString(helper.findIndexOf(VALUE)));
    }

    @Override
    protected RowDeletionMigrater<? super RoleImpl> getRowDeletionMigrater()
    {
        return (cursor, helper, entity) ->{
            // Parameterised condition: a role with value "admin" yields "value = ?" with the
            // argument "admin", which matches every row that shares that value.
            return new RowDeletion(VALUE+" = ?", new String[]{entity.getValue()});
        };
    }


    private static final String TABLE_NAME = "role";

    @Override
    public String getTableName()
    {
        return TABLE_NAME;
    }
}
