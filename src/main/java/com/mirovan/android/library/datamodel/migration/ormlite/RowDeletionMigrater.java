/*
 * Contract for building, from the current cursor row and its migrated object, the RowDeletion that
 * removes that SQLite row.
 */
package com.mirovan.android.library.datamodel.migration.ormlite;

import android.database.Cursor;

import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater.RowMigraterHelper;

public interface RowDeletionMigrater<T> {

    RowDeletion getUuidRowDeletion(Cursor cursor, RowMigraterHelper rowMigraterHelper, T obj);
}
