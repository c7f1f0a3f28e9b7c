/*
 * Helpers for notification key/value properties stored in Realm. They build the base property
 * query, compare and read keys named by NotificationPropertyKey, and look up a property value on a
 * notification. They also create unmanaged property objects with uppercased keys and append them
 * to a notification's property list without adding entries that compare equal. Keys are stored
 * uppercased, so lookups must use uppercase keys to find them.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.os.Bundle;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.NotificationImpl;
import com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl;
import com.mirovan.android.library.datamodel.interfaces.Notification;
import com.mirovan.android.library.datamodel.interfaces.NotificationProperty;
import com.mirovan.server.api.dto.mobile.notification.NotificationPropertyDTO;
import com.mirovan.server.api.enumeration.NotificationPropertyKey;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationPropertyController extends PrimaryIdentifiedEntityController<NotificationProperty> {
    /**
     * CONSTRUCTOR
     */
    @Inject
    protected NotificationPropertyController(Logger logger) {
        super(logger);
    }

    /**
     * Base Realm query over every stored NotificationPropertyImpl, used by the generic entity
     * controller.
     */
    @Override
    public RealmQuery<? extends NotificationProperty> queryFor(Realm database) {
        return database.where(NotificationPropertyImpl.class);
    }


    /**
     * Two nulls count as a match, and exactly one null counts as a mismatch. Otherwise the text
     * must equal the enum constant's name exactly, case included: for a constant FOO, "FOO"
     * matches and "foo" does not.
     */
    public boolean isPropertyKey(NotificationPropertyKey key, String propertyKey) {
        if (NullUtils.areBothNull(propertyKey, key)) {
            return true;
        }
        if (propertyKey == null || key == null) {
            return false;
        }
        return propertyKey.equals(key.name());
    }

    /**
     * Looks up the uppercased enum name in the bundle. A missing key, or a value that is not a
     * String, gives null.
     */
    public String getValue(NotificationPropertyKey key, Bundle data) {
        String uppercaseKey = StringUtils.uppercase(key.name());
        String value = NullUtils.safeCast(data.get(uppercaseKey), String.class);
        if(value == null){
            value = NullUtils.safeCast(data.get(StringUtils.uppercase(uppercaseKey)),String.class);
        }
        return value;
    }

    /**
     * The map version of the lookup above. It returns null when neither lookup finds the key.
     */
    public String getValue(NotificationPropertyKey key, Map<String, String> data) {
        String uppercaseKey = StringUtils.uppercase(key.name());
        String value = data.get(uppercaseKey);
        if(value == null){
            value = data.get(StringUtils.uppercase(uppercaseKey));
        }
        return value;
    }


    /**
     * Returns null when the notification has no properties or none has this key. Realm's equalTo
     * is case-sensitive by default, and created keys are uppercased, so the type should be passed
     * in uppercase.
     */
    public String findPropertyByNotificationAndType(final Notification notification, final String type) {
        final RealmList<? extends NotificationProperty> properties = notification.getProperties();

        if (NullUtils.isCollectionEmpty(properties)) {
            return null;
        }

        RealmQuery<? extends NotificationProperty> query = properties.where();
        NotificationProperty res = query.equalTo("key", type).findFirst();

        if (res == null) {
            return null;
        }
        return res.getValue();
    }


    /**
     * Creates a property that is not yet stored in Realm. It gets a freshly generated uuid as its
     * primary key, and its key is uppercased, so "alert" is stored as "ALERT".
     */
    public NotificationPropertyImpl createUnManagedObject(String key, String value) {
        NotificationPropertyImpl res = new NotificationPropertyImpl();
        res.setPrimaryKey(getNewUuid());
        res.setKey(StringUtils.uppercase(key));
        res.setValue(value);
        return res;
    }

    /**
     * Same as above, except the primary key is taken from the DTO rather than generated.
     */
    public NotificationPropertyImpl createUnManagedObject(NotificationPropertyDTO notificationPropertyDTO) {
        NotificationPropertyImpl res = new NotificationPropertyImpl();
        res.setPrimaryKey(notificationPropertyDTO.getUuid());
        res.setKey(StringUtils.uppercase(notificationPropertyDTO.getKey()));
        res.setValue(notificationPropertyDTO.getValue());
        return res;
    }


    /**
     * Builds the candidate first so it can be compared with the existing entries. If one is equal,
     * that existing entry is returned and nothing is added. Otherwise the candidate is appended
     * and returned.
     */
    NotificationProperty addNotificationPropertyToNotification(NotificationImpl notification, String key, String value) {

        List<NotificationPropertyImpl> properties = notification.getProperties();

        // Make sure not to introduce duplicate values
        NotificationPropertyImpl np = createUnManagedObject(key, value);
        for (NotificationPropertyImpl ppt : NullUtils.safeLoop(properties)) {
            if (np.equals(ppt)) {
                // Silently ignore  duplicate values
                return ppt;
            }
        }

        // A notification without a list gets a new RealmList, which is read back so that the
        // append lands in the list the notification holds.
        if( properties == null) {
            notification.setProperties(new RealmList<>());
            properties= notification.getProperties();
        }
        properties.add(np);
        return np;
    }

    /**
     * DTO version of the method above, with the same duplicate check and list initialisation.
     */
    NotificationProperty addNotificationPropertyToNotification(NotificationImpl notification, NotificationPropertyDTO dto) {

        List<NotificationPropertyImpl> properties = notification.getProperties();

        // Make sure not to introduce duplicate values
        NotificationPropertyImpl np = createUnManagedObject(dto);
        for (NotificationPropertyImpl ppt : NullUtils.safeLoop(properties)) {
            if (np.equals(ppt)) {
                // Silently ignore  duplicate values
                return ppt;
            }
        }

        if( properties == null) {
            notification.setProperties(new RealmList<>());
            properties= notification.getProperties();
        }
        properties.add(np);
        return np;
    }



}
