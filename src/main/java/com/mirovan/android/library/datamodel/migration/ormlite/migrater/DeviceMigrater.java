/*
 * Moves device rows into DeviceImpl and attaches each saved device to its registrar. Columns are
 * copied by name, audit columns go to TrackedEntityMigrater, and the registrar_id foreign key is
 * skipped there and resolved in handleForeignField, which runs on the managed copy after saving by
 * looking the registrar up in Realm by uuid.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.database.Cursor;
import android.database.SQLException;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.database.DeviceImpl;
import com.mirovan.android.library.datamodel.classes.database.RegistrarImpl;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigraterImpl;
import com.mirovan.utils.exception.IllegalFlowException;

import io.realm.Realm;

public class DeviceMigrater extends RowMigraterImpl<DeviceImpl> implements RowMigrater {

	private static final String TABLE_NAME = "device";

	/**
	 * Foreign key column resolved only in handleForeignField, not copied as a field.
	 */
	private static final String REGISTRAR_ID = "registrar_id";

	private static final String ACTIVE = "active";
	private static final String DEVICE_TOKEN = "deviceToken";
	private static final String LAST_LOGIN_DATE = "lastLoginDate";
	private static final String LAST_SERVER_CONNECTION = "lastServerConnection";
	private static final String MAC_ADDRESS = "macAddress";
	private static final String PRIVATE_KEY = "privateKey";
	private static final String PUBLIC_KEY = "publicKey";

	private final TrackedEntityMigrater<Device> migrater;
	private Logger logger;

	public DeviceMigrater(final Logger logger) {
		this.logger = logger;
		migrater = new TrackedEntityMigrater<>(logger);
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	protected DeviceImpl newEntity(final Cursor cursor, final RowMigrater.RowMigraterHelper helper) {
		// The uuid is passed as both constructor arguments and also drives the uuid-based
		// RowDeletion.
		final String primaryKey = migrater.getUuid(cursor, helper);
		return new DeviceImpl(primaryKey, primaryKey);
	}

	@Override
	protected RowDeletionMigrater<? super DeviceImpl> getRowDeletionMigrater() {
		return migrater::getUuidRowDeletion;
	}

	/**
	 * A registrar is found only if its rows were migrated into this Realm earlier; otherwise the
	 * device stays saved but unlinked and the problem is logged.
	 */
	@Override
	protected void handleForeignField(final Realm realm, final Cursor cursor, final RowMigraterHelper helper, final DeviceImpl currentObject) throws SQLException {
		super.handleForeignField(realm, cursor, helper, currentObject);
		final int registrarForeignIndex = helper.findIndexOf(REGISTRAR_ID);
		// -1 means the cursor has no registrar_id column.
		if (registrarForeignIndex == -1) {
			logger.logError(new InconsistentDataException(String.format("problem when migrate Device : %s, registrar id = -1", currentObject.toString())), DeviceMigrater.this.getClass());
			return;
		}
		final String registrarId = cursor.getString(registrarForeignIndex);
		// Takes the first registrar whose uuid equals the foreign key value.
		final RegistrarImpl registrar = realm.where(RegistrarImpl.class).equalTo("uuid", registrarId).findFirst();
		if (registrar == null) {
			logger.logError(new InconsistentDataException(String.format("problem when migrate Device : %s, registrar (%s) = null", currentObject.toString(), registrarId)), DeviceMigrater.this.getClass());
			return;
		}
		// currentObject is the managed copy from handleRow, so adding it to the managed
		// registrar's list stores the link in the current transaction.
		registrar.getDevices().add(currentObject);
	}

	@Override
	public void populateColumn(final Cursor cursor, final DeviceImpl entity, final String columnName, final int columnNumber) {
		switch (columnName) {
			// Has no break and falls through to registrar_id's, so both columns are skipped.
			case "uuid":
				// Already handle in newEntity
			case REGISTRAR_ID:
				// registrar_id is treated separatly
				break;
			case ACTIVE:
				// Stored as an integer; any positive value, such as 1, gives true and 0 gives
				// false.
				entity.setActive(cursor.getInt(columnNumber) > 0);
				break;
			case DEVICE_TOKEN:
				entity.setDeviceToken(cursor.getString(columnNumber));
				break;
			case LAST_LOGIN_DATE:
				entity.setLastLoginDate(DateUtils.parseOrmLiteDate(cursor.getString(columnNumber)));
				break;
			case LAST_SERVER_CONNECTION:
				entity.setLastServerConnection(DateUtils.parseOrmLiteDate(cursor.getString(columnNumber)));
				break;
			case MAC_ADDRESS:
				entity.setMacAddress(cursor.getString(columnNumber));
				break;
			case PRIVATE_KEY:
				// Both keys are copied as raw bytes.
				entity.setPrivateKey(cursor.getBlob(columnNumber));
				break;
			case PUBLIC_KEY:
				entity.setPublicKey(cursor.getBlob(columnNumber));
				break;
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

}
