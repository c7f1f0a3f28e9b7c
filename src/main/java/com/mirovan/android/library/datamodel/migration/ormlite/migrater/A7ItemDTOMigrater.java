/*
 * Maps each row of the a7itemdto table onto an A7ItemDTOImpl: newEntity keys the object by the
 * row's id column, populateColumn copies the remaining columns by name, and the deletion matches
 * the source row by that same id. Unknown columns are logged and skipped rather than failing the
 * row.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.database.Cursor;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletion;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigraterImpl;
import com.mirovan.utils.exception.IllegalFlowException;

public class A7ItemDTOMigrater extends RowMigraterImpl<A7ItemDTOImpl> implements RowMigrater {

	/**
	 * The qualified reference lets this precede ID's declaration; since ID is a compile-time
	 * constant the value is "id = ?".
	 */
	private final static String ID_QUERY = A7ItemDTOMigrater.ID + " = ?";
	private static final String ID = "id";
	private static final String TYPE = "type";
	private static final String PARENT_ID = "parentId";
	private static final String ORIGINAL_PARENT_ID = "originalParentId";
	private static final String SOURCE_DOMAIN = "sourceDomain";
	private static final String SOURCE_REGISTRAR_ID = "sourceRegistrarId";
	private static final String SOURCE_DEVICE_ID = "sourceDeviceId";
	private static final String TABLE_NAME = "a7itemdto";
	private final static String KEY = "key";
	private final static String VALUE = "value";
	private final static String VERSION = "version";
	private final static String MULTI_ID = "multiId";
	private final static String FALLBACK_VALUE = "fallbackValue";
	private final static String CREATION_DATE = "creationDate";
	private final static String MODIFICATION_DATE = "modificationDate";
	private final static String INVALIDATION_DATE = "invalidationDate";
	private final static String DEVICE_RECEPTION_DATE = "deviceReceptionDate";
	private final static String CREATOR_REGISTRAR_ID = "creatorRegistrarId";
	private final static String CREATOR_DEVICE_ID = "creatorDeviceId";
	private final static String MODIFICATOR_DEVICE_ID = "modificatorDeviceId";
	private final static String INVALIDATOR_DEVICE_ID = "invalidatorDeviceId";
	private final static String REPLAY_COUNTER = "replayCounter";

	/**
	 * Receives the IllegalFlowException for any column not mapped below.
	 */
	private final Logger logger;

	public A7ItemDTOMigrater(final Logger logger) {
		this.logger = logger;
	}



	/**
	 * The id value serves as both id and Realm primary key, so migrating a row whose id already
	 * exists in Realm updates that object instead of adding another.
	 */
	@Override
	protected A7ItemDTOImpl newEntity(final Cursor cursor, final RowMigraterHelper helper) {
		final A7ItemDTOImpl currentObject = new A7ItemDTOImpl();
		final String entityId = cursor.getString(helper.findIndexOf(ID));
		currentObject.setId(entityId);
		currentObject.setPrimaryKey(entityId);
		return currentObject;
	}

	/**
	 * Dispatches on the column name, not its position, so column order in the table does not
	 * matter; the id case is skipped because newEntity set it before the column loop.
	 */
	@Override
	public void populateColumn(final Cursor cursor, final A7ItemDTOImpl item, final String columnName, final int columnNumber) {
		switch (columnName) {
			case ID:
				// Already handled.
				break;
			case TYPE:
				item.setType(cursor.getString(columnNumber));
				break;
			case PARENT_ID:
				item.setParentId(cursor.getString(columnNumber));
				break;
			case ORIGINAL_PARENT_ID:
				item.setOriginalParentId(cursor.getString(columnNumber));
				break;
			case SOURCE_DOMAIN:
				item.setSourceDomain(cursor.getString(columnNumber));
				break;
			case SOURCE_REGISTRAR_ID:
				item.setSourceRegistrarId(cursor.getString(columnNumber));
				break;
			case SOURCE_DEVICE_ID:
				item.setSourceDeviceId(cursor.getString(columnNumber));
				break;
			case KEY:
				item.setKey(cursor.getString(columnNumber));
				break;
			// version and replayCounter are read as integers; every other non-date column is
			// copied as text.
			case VERSION:
				item.setVersion(cursor.getInt(columnNumber));
				break;
			case VALUE:
				item.setValue(cursor.getString(columnNumber));
				break;
			case MULTI_ID:
				item.setMultiId(cursor.getString(columnNumber));
				break;
			case FALLBACK_VALUE:
				item.setFallbackValue(cursor.getString(columnNumber));
				break;
			// The four date columns are stored as text and converted through
			// DateUtils.parseOrmLiteDate.
			case CREATION_DATE:
				item.setCreationDate(DateUtils.parseOrmLiteDate(cursor.getString(columnNumber)));
				break;
			case MODIFICATION_DATE:
				item.setModificationDate(DateUtils.parseOrmLiteDate(cursor.getString(columnNumber)));
				break;
			case INVALIDATION_DATE:
				item.setInvalidationDate(DateUtils.parseOrmLiteDate(cursor.getString(columnNumber)));
				break;
			case DEVICE_RECEPTION_DATE:
				item.setDeviceReceptionDate(DateUtils.parseOrmLiteDate(cursor.getString(columnNumber)));
				break;
			case CREATOR_REGISTRAR_ID:
				item.setCreatorRegistrarId(cursor.getString(columnNumber));
				break;
			case CREATOR_DEVICE_ID:
				item.setCreatorDeviceId(cursor.getString(columnNumber));
				break;
			case MODIFICATOR_DEVICE_ID:
				item.setModificatorDeviceId(cursor.getString(columnNumber));
				break;
			case INVALIDATOR_DEVICE_ID:
				item.setInvalidatorDeviceId(cursor.getString(columnNumber));
				break;
			case REPLAY_COUNTER:
				item.setReplayCounter(cursor.getInt(columnNumber));
				break;
			default:
				// An unexpected column is logged, not thrown, so the row is still saved without
				// that value.
				logger.logError(new IllegalFlowException(String.format("Untreated column %s", columnName)), this.getClass());
		}
	}

	/**
	 * Matches the source row by its id column rather than a uuid: for an id of abc the selection
	 * is "id = ?" with arguments {"abc"}. The cursor and helper are not used.
	 */
	@Override
	protected RowDeletionMigrater<? super A7ItemDTO> getRowDeletionMigrater() {
		return (cursor, helper, currentObject) -> new RowDeletion(ID_QUERY, new String[]{currentObject.getId()});
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

}
