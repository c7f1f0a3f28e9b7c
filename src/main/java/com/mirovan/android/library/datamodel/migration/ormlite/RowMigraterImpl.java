/*
 * Template for the per-row migration: handleRow creates an entity keyed from the row, fills it
 * column by column, takes the RowDeletion from the subclass's RowDeletionMigrater, lets
 * performMigrationsIfNeeded adjust or drop the entity, and saves what remains to Realm before
 * handleForeignField links it. Subclasses supply the entity factory, the column mapping and the
 * deletion strategy.
 */
package com.mirovan.android.library.datamodel.migration.ormlite;

import android.database.Cursor;
import android.database.SQLException;

import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater.RowMigraterHelper;

import io.realm.Realm;
import io.realm.RealmObject;

public abstract class RowMigraterImpl<T extends RealmObject & PrimaryIdentifiedEntity> {

	abstract protected T newEntity(final Cursor cursor, final RowMigraterHelper helper);

	abstract protected RowDeletionMigrater<? super T> getRowDeletionMigrater();

	protected RowDeletion getRowDeletion(final Cursor cursor, final RowMigraterHelper helper, final T currentObject) {
		return getRowDeletionMigrater().getUuidRowDeletion(cursor, helper, currentObject);
	}

	protected void handleForeignField(final Realm realm, final Cursor cursor, final RowMigraterHelper helper, final T currentObject)
			throws SQLException {
		// Nothing to do by default
	}

	/**
	 * Perform a migration if needed. Returning null skips saving the entity.
	 */
	protected T performMigrationsIfNeeded(final T entity) throws SQLException {
		return entity;
	}

	public abstract void populateColumn(final Cursor cursor, final T entity, final String columnName, final int columnNumber);

	public RowDeletion handleRow(final Realm realm, final Cursor cursor, final RowMigraterHelper helper) throws SQLException {
		final T currentObject = newEntity(cursor, helper);
		final int columnCount = helper.getColumnCount();
		final String[] columnNames = helper.getColumnNames();
		for (int i = 0; i < columnCount; ++i) {
			populateColumn(cursor, currentObject, columnNames[i], i);
		}
		// Taken before the migration hook, so a row whose entity is dropped still returns its
		// RowDeletion.
		final RowDeletion rowDeletion = getRowDeletion(cursor, helper, currentObject);
		final T entity = performMigrationsIfNeeded(currentObject);
		if (entity != null) {
			// copyToRealmOrUpdate needs an open write transaction and replaces any object with the
			// same primary key; foreign links are set on the returned managed copy so that they
			// persist.
			T copied = realm.copyToRealmOrUpdate(entity);
			handleForeignField(realm, cursor, helper, copied);
		}
		return rowDeletion;
	}

}
