/*
 * Copies rows of the ORMLite "notificationproperty" table into Realm NotificationPropertyImpl
 * objects and attaches each one to its NotificationImpl. newEntity keys the property by uuid, and
 * populateColumn fills key and value. handleForeignField finds the parent notification by matching
 * parent_id against primaryKey and adds the property unless the same key and value are already
 * present. performMigrationsIfNeeded drops properties with an empty key and uppercases the key of
 * the rest. The lazy controller field is filled by NotificationPropertyMigrater_MembersInjector.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.database.Cursor;
import android.database.SQLException;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.NotificationImpl;
import com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigraterImpl;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import dagger.Lazy;

import io.realm.Realm;
import io.realm.RealmList;

import javax.inject.Inject;

public class NotificationPropertyMigrater extends RowMigraterImpl<NotificationPropertyImpl> implements RowMigrater {

    private static final String TABLE_NAME = "notificationproperty";
    private static final String KEY = "key";
    private static final String VALUE = "value";
    private static final String PARENT_ID = "parent_id";
    private final Logger logger;
    private final IdentifiedEntityMigrater migrater;
    /**
     * Set by member injection after construction, not by the constructor; Lazy defers creating the
     * controller until get() is first called.
     */
    @Inject
    protected Lazy<NotificationPropertyController> notificationPropertyController;

    public NotificationPropertyMigrater(Logger logger) {
        this.logger = logger;
        migrater = new IdentifiedEntityMigrater();
    }

    @Override
    public void populateColumn(Cursor cursor, NotificationPropertyImpl entity, String columnName, int mColumnIndex) {
        switch (columnName) {
            case KEY:
                entity.setKey(cursor.getString(mColumnIndex));
                break;
            case VALUE:
                entity.setValue(cursor.getString(mColumnIndex));
                break;
            case PARENT_ID:
                // parent_id is read in handleForeignField, and uuid is used in newEntity.
                break;
            case IdentifiedEntityMigrater.UUID:
                break;
            default:
                logger.logError(new IllegalFlowException(String.format("Untreated column %s", columnName)), getClass());

        }

    }

    @Override
    protected NotificationPropertyImpl newEntity(Cursor cursor, RowMigraterHelper helper) {
        NotificationPropertyImpl message = new NotificationPropertyImpl();
        message.setPrimaryKey(migrater.getUuid(cursor, helper));
        return message;
    }

    @Override
    protected RowDeletionMigrater<? super NotificationPropertyImpl> getRowDeletionMigrater() {
        return (cursor, helper, property) -> migrater.getUuidRowDeletion(property.getPrimaryKey());
    }

    @Override
    protected void handleForeignField(Realm realm, Cursor cursor, RowMigraterHelper helper, NotificationPropertyImpl entity) throws SQLException {
        super.handleForeignField(realm, cursor, helper, entity);
        // findIndexOf gives -1 when the row has no parent_id column; the property is then only
        // logged and stays unattached.
        int notificationIdIndex = helper.findIndexOf(PARENT_ID);
        if (notificationIdIndex == -1) {
            logger.logError(new InconsistentDataException(String.format("problem when migrate NotificationProperty : %s, notification id = -1", entity.toString())), getClass());
        } else {
            String nId = cursor.getString(notificationIdIndex);
            // Matched on primaryKey, which NotificationMigrater sets from the notification's uuid,
            // so parent_id must hold that uuid.
            NotificationImpl notification = realm.where(NotificationImpl.class).equalTo("primaryKey", nId).findFirst();
            if (notification == null) {
                logger.logError(new InconsistentDataException(String.format("problem when migrate DeviceProperty : %s, device (%s) = null", entity.toString(), nId)), getClass());

            } else {
                boolean isPresent = false;
                // A null list is replaced with an empty RealmList before the add below, so the add
                // never runs on null.
                if (notification.getProperties() != null) {
                    // Duplicates are detected on both key and value. For example, an existing
                    // ("A","1") and an incoming ("A","2") are both kept.
                    isPresent = notification.getProperties().where().equalTo(KEY, entity.getKey()).and().equalTo(VALUE, entity.getValue()).count() > 0;
                } else {
                    notification.setProperties(new RealmList<>());
                }
                if (!isPresent) {
                    notification.getProperties().add(entity);
                }
            }
        }
    }

    @Override
    protected NotificationPropertyImpl performMigrationsIfNeeded(NotificationPropertyImpl entity) throws SQLException {
        // A null from the base implementation is passed straight through without further changes.
        NotificationPropertyImpl migratedEntity = super.performMigrationsIfNeeded(entity);
        if (migratedEntity == null) {
            return null;
        }

        String key = migratedEntity.getKey();
        // A property with an empty key yields null instead of a migrated entity.
        if (NullUtils.isStringEmpty(key)) {
            return null;
        }
        // Keys are normalised to upper case; for example "color" becomes "COLOR".
        migratedEntity.setKey(StringUtils.uppercase(key));

        return migratedEntity;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
}
