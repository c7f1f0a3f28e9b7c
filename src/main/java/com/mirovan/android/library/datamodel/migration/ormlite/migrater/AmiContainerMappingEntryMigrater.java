/*
 * Moves amicontainermappingentry rows into AmiContainerMappingEntryImpl, using
 * TrackedEntityMigrater for the uuid key, the six audit columns and the uuid-based RowDeletion.
 * The container column is kept as a plain uuid string. Before saving, performMigrationsIfNeeded
 * drops incomplete entries and fills a missing creation date or creator id.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.database.Cursor;
import android.database.SQLException;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerMappingEntry;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigraterImpl;
import com.mirovan.android.modules.migration.MigrationException;
import com.mirovan.utils.exception.IllegalFlowException;

import java.util.Date;

public class AmiContainerMappingEntryMigrater extends RowMigraterImpl<AmiContainerMappingEntryImpl> implements RowMigrater {

	private static final String TABLE_NAME = "amicontainermappingentry";
	private static final String KEY = "key";
	private static final String VALUE = "value";
	private static final String LOCAL_AMICONTAINER_ID = "localAmiContainer_id";

	/**
	 * Shared helper for the uuid key, audit columns and row deletion; built with the same logger.
	 */
	private final TrackedEntityMigrater<AmiContainerMappingEntry> migrater;
	private final Logger logger;

	public AmiContainerMappingEntryMigrater(final Logger logger) {
		this.logger = logger;
		migrater = new TrackedEntityMigrater<>(logger);
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public void populateColumn(final Cursor cursor, final AmiContainerMappingEntryImpl entity, final String columnName, final int columnNumber) {
		switch (columnName) {
			// The uuid was already read in newEntity.
			case "uuid":
				break;
			case KEY:
				entity.setKey(cursor.getString(columnNumber));
				break;
			// Stores only the container's uuid; no Realm link is made, as handleForeignField is
			// not overridden.
			case LOCAL_AMICONTAINER_ID:
				entity.setAmiContainerUuid(cursor.getString(columnNumber));
				break;
			case VALUE:
				entity.setValue(cursor.getString(columnNumber));
				break;
			// Audit columns are shared by tracked entities, so they go to TrackedEntityMigrater.
			case "creationDate":
			case "creatorId":
			case "modificationDate":
			case "modificatorId":
			case "invalidationDate":
			case "invalidatorId":
				migrater.populateColumn(cursor, entity, columnName, columnNumber);
				break;
			default:
				logger.logError(new IllegalFlowException(String.format("Untreated column %s", columnName)), this.getClass());
				break;
		}

	}

	@Override
	protected AmiContainerMappingEntryImpl newEntity(final Cursor cursor, final RowMigrater.RowMigraterHelper helper) {
		// The same uuid becomes both primary key and uuid, so copyToRealmOrUpdate overwrites an
		// entry already migrated with that uuid.
		final String primaryKey = migrater.getUuid(cursor, helper);
		final AmiContainerMappingEntryImpl entity = new AmiContainerMappingEntryImpl();
		entity.setPrimaryKey(primaryKey);
		entity.setUuid(primaryKey);
		return entity;
	}

	@Override
	protected RowDeletionMigrater<? super AmiContainerMappingEntryImpl> getRowDeletionMigrater() {
		return migrater::getUuidRowDeletion;
	}

	@Override
	protected AmiContainerMappingEntryImpl performMigrationsIfNeeded(final AmiContainerMappingEntryImpl entity) throws SQLException {
		// Runs the base hook first; a null from it ends the chain here.
		final AmiContainerMappingEntryImpl migratedEntity = super.performMigrationsIfNeeded(entity);
		if (migratedEntity == null) {
			return null;
		}
		final String amiContainerUuid = migratedEntity.getAmiContainerUuid();
		// An entry lacking key, value or container uuid is not saved, though handleRow still
		// returns its RowDeletion.
		if (migratedEntity.getKey() == null || migratedEntity.getValue() == null || amiContainerUuid == null) {
			return null;
		}
		if (migratedEntity.getCreationDate() == null) {
			logger.logError(new MigrationException("No Creation date for the AmiContainerMappingEntry " + migratedEntity), this.getClass());
			// A missing creation date is logged and replaced with the current time so the entry
			// can still be saved.
			migratedEntity.setCreationDate(new Date());
		}
		if (migratedEntity.getCreatorId() == null) {
			// Device manquant : on crée un device "null"
			logger.logError(new MigrationException("No Creator ID for the AmiContainerMappingEntry " + migratedEntity), this.getClass());
			migratedEntity.setCreatorId("ffffffff-FFFF-ffff-ffff-FFFFFFFFFFFF");
		}

		return migratedEntity;
	}

}
