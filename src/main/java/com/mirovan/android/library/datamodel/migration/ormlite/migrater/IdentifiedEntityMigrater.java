/*
 * Reads the uuid column from a migration cursor and builds RowDeletion objects that select a row
 * by uuid using a bound parameter. The entity migraters use it as a shared helper. It is also a
 * RowDeletionMigrater for IdentifiedEntity in its own right.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.database.Cursor;

import com.mirovan.android.library.datamodel.interfaces.IdentifiedEntity;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletion;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater.RowMigraterHelper;

public class IdentifiedEntityMigrater implements RowDeletionMigrater<IdentifiedEntity> {

    public static final String UUID = "uuid";
    /**
     * Gives the selection "uuid = ?"; the value itself is passed separately as a selection
     * argument.
     */
    private static final String UUID_QUERY =
        IdentifiedEntityMigrater.UUID.concat(" = ?");

    public String getUuid(Cursor cursor, RowMigraterHelper helper) {
        return cursor.getString(helper.findIndexOf(IdentifiedEntityMigrater.UUID));
    }

    /**
     * This is a {@link RowDeletionMigrater}
     */
    @Override
    public RowDeletion getUuidRowDeletion(Cursor cursor, RowMigraterHelper helper, IdentifiedEntity entity) {
        return getUuidRowDeletion(entity.getUuid());
    }

    public RowDeletion getUuidRowDeletion(String uuid) {
        // For example, uuid "abc" gives the selection "uuid = ?" with the argument array {"abc"}.
        return new RowDeletion(IdentifiedEntityMigrater.UUID_QUERY, new String[] { uuid });
    }
    public String getUuidColumnName() {
        return UUID;
    }
}
