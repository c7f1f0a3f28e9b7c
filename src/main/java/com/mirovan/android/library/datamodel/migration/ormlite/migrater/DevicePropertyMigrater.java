/*
 * Copies rows of the ORMLite "deviceproperty" table into Realm DevicePropertyImpl objects and
 * attaches each one to its owning DeviceImpl. newEntity builds the entity from the row's uuid.
 * populateColumn fills key and value and hands the six audit columns to a TrackedEntityMigrater.
 * handleForeignField looks up the parent device through the parent_id value and appends the
 * property to the device's list unless one with the same key is already there. Source rows are
 * deleted by uuid through the same shared helper.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.database.Cursor;
import android.database.SQLException;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.DeviceImpl;
import com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.DeviceProperty;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigraterImpl;
import com.mirovan.utils.exception.IllegalFlowException;

import io.realm.Realm;

public class DevicePropertyMigrater extends RowMigraterImpl<DevicePropertyImpl> implements RowMigrater {

    private static final String TABLE_NAME = "deviceproperty";
    private static final String PARENT_ID = "parent_id";
    private static final String KEY = "key";
    private static final String VALUE = "value";

    private Logger logger;

    /**
     * Single helper used for three jobs: reading the uuid in newEntity, filling the audit columns
     * in populateColumn, and building the uuid-based row deletion.
     */
    private final TrackedEntityMigrater<DeviceProperty> migrater;

    public DevicePropertyMigrater(Logger logger) {
        this.logger = logger;
        migrater = new TrackedEntityMigrater<>(logger);
    }

    @Override
    public void populateColumn(
            Cursor cursor,
            DevicePropertyImpl entity,
            String columnName,
            int columnIndex) {
        // Columns are matched by exact name. A column not listed here is logged as an
        // IllegalFlowException and skipped, so an unexpected column does not stop the row from
        // migrating.
        switch (columnName) {
            case KEY:
                entity.setKey(cursor.getString(columnIndex));
                break;
            case VALUE:
                entity.setValue(cursor.getString(columnIndex));
                break;
            case "creationDate":
            case "creatorId":
            case "modificationDate":
            case "modificatorId":
            case "invalidationDate":
            case "invalidatorId":
                migrater.populateColumn(cursor, entity, columnName, columnIndex);
                break;
            case PARENT_ID:
            // Neither column is copied here: uuid is consumed in newEntity, and parent_id is read
            // in handleForeignField.
            case IdentifiedEntityMigrater.UUID:
                // Ignore
                break;
            default:
                logger.logError(
                        new IllegalFlowException(String.format("Untreated column %s", columnName)),
                        getClass());
        }
    }

    @Override
    protected DevicePropertyImpl newEntity(Cursor cursor, RowMigraterHelper helper) {
        String uuid = migrater.getUuid(cursor, helper);
        // The same uuid is passed as both constructor arguments.
        return new DevicePropertyImpl(uuid, uuid);
    }

    @Override
    protected RowDeletionMigrater<? super DeviceProperty> getRowDeletionMigrater() {
        // The method reference fits RowDeletionMigrater's (cursor, helper, entity) shape, so
        // deletion goes through the helper's uuid-based selection.
        return migrater::getUuidRowDeletion;
    }

    @Override
    protected void handleForeignField(
            Realm realm, Cursor cursor, RowMigraterHelper helper, DevicePropertyImpl entity)
            throws SQLException {
        super.handleForeignField(realm, cursor, helper, entity);

        // Read parent_id field from ORMLite
        int deviceIdIndex = helper.findIndexOf(PARENT_ID);
        // findIndexOf gives -1 when the row has no parent_id column; the property is then only
        // logged and stays unattached instead of failing the migration.
        if (deviceIdIndex == -1) {
            logger.logError(
                    new InconsistentDataException(
                            String.format(
                                    "problem when migrate DeviceProperty : %s, device id = -1",
                                    entity.toString())),
                    getClass());
        } else {
            String deviceId = cursor.getString(deviceIdIndex);
            // The parent is matched on the device's uuid field, so parent_id must hold the device
            // uuid; findFirst returns null when no device matches.
            DeviceImpl device = realm.where(DeviceImpl.class).equalTo(IdentifiedEntityMigrater.UUID, deviceId).findFirst();
            if (device == null) {
                logger.logError(
                        new InconsistentDataException(
                                String.format(
                                        "problem when migrate DeviceProperty : %s, device (%s) = null",
                                        entity.toString(), deviceId)),
                        getClass());
            } else {
                // Duplicates are detected by key alone. For example, if the device already has key
                // "os" with value "A", an incoming "os"/"B" is not added and the existing value is
                // not changed.
                boolean isPresent = false;
                for (DeviceProperty property : device.getProperties()) {
                    if (property.getKey().equals(entity.getKey())) {
                        isPresent = true;
                    }
                }
                if (!isPresent) {
                    device.getProperties().add(entity);
                }
            }
        }
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
}
