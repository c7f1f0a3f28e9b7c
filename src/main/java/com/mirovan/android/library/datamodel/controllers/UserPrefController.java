/*
 * Manages user preference records stored in Realm, each found by preference type and key, plus the
 * stored value when the type's isCheckValue() is true. Reads build on queryFor and either take the
 * first match or list the records that have no invalidationDate. createOrUpdateUserPref and
 * invalidateUserPref use the same lookup, change the record, and then synchronously call the
 * listeners registered for that type under listenersLock. Sync with the server goes both ways:
 * updateUserPrefsFromServer fetches records changed since a date and upserts them by uuid in one
 * transaction, and sendUserPrefsToServer maps local changes since a date into update DTOs. The
 * write helpers call Realm insert or copyToRealm, so callers must already be inside a write
 * transaction.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.UserPrefImpl;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.android.library.datamodel.mapper.UserPrefMapper;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.registrar.UserPrefReadDTO;
import com.mirovan.server.api.dto.mobile.registrar.UserPrefUpdateDTO;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance per scope, so every part of the app that uses this scope sees the same
 * listener registry.
 */
@Singleton
public class UserPrefController extends RegistrarSettingController<UserPref> {

    @Inject protected UserPrefMapper userPrefMapper;
    @Inject protected IdentifierController identifierController;
    @Inject protected AndamanContextService contextService;

    /**
     * Per-type ordered listener lists. The list for a type is created by the first addListener for
     * that type, so the map has no entry until then.
     */
    private final Map<UserPrefType, List<OnUserPrefUpdateListener>> listeners = new HashMap<>();
    /**
     * Guards both the map and the lists. Notification runs while this lock is held, so an
     * addListener call from another thread waits until every callback has returned.
     */
    private final Object listenersLock = new Object();

    @Inject
    protected UserPrefController(Logger logger) {
        super(logger);
    }

    /**
     * A null type or listener is ignored without error. Re-adding moves the listener to the end
     * instead of duplicating it: adding A, then B, then A again leaves [B, A].
     */
    public void addListener(UserPrefType type, OnUserPrefUpdateListener listener) {
        if (type == null || listener == null) {
            return;
        }

        synchronized (listenersLock) {
            List<OnUserPrefUpdateListener> typeListeners = listeners.get(type);
            if (typeListeners == null) {
                typeListeners = new ArrayList<>();
                listeners.put(type, typeListeners);
            } else {
                // Remove first to avoid duplicates
                typeListeners.remove(listener);
            }
            // Insert at end
            typeListeners.add(listener);
        }
    }

    /**
     * Callbacks run on the caller's thread, inside the caller's Realm transaction, and receive the
     * very object that was just inserted or modified. safeLoop covers types with no map entry.
     */
    private void notifyListeners(UserPref userPref, UpdateType updateType) {
        UserPrefType type = userPref.getUserPrefTypeEnum();
        synchronized (listenersLock) {
            for (OnUserPrefUpdateListener listener : NullUtils.safeLoop(listeners.get(type))) {
                listener.onUserPrefUpdate(updateType, userPref);
            }
        }
    }

    /**
     * DELETE is sent on invalidation. The record itself stays in Realm with its invalidation set.
     */
    public enum UpdateType {
        CREATE, UPDATE, DELETE;
    }

    public interface OnUserPrefUpdateListener {
        void onUserPrefUpdate(UpdateType type, UserPref userPref);
    }

    @Override
    public RealmQuery<? extends UserPref> queryFor(Realm realm) {
        return realm.where(UserPrefImpl.class);
    }

    /**
     * checkValue is used only when the type's isCheckValue() is true; otherwise the lookup is by
     * type and key alone. type must not be null.
     */
    public UserPref getUserPref(Realm userRealm, UserPrefType type, String key,  String checkValue) {
        return queryForTypeKeyCheckedValue(userRealm, type, key, checkValue);
    }

    /**
     * Passes "" as the check value. For types without a check value this makes no difference.
     */
    public UserPref getUserPref(Realm userRealm, UserPrefType type, String key) {
        return queryForTypeKeyCheckedValue(userRealm, type, key, "");
    }

    /**
     * Central lookup rule shared by the getters, createOrUpdateUserPref and invalidateUserPref. It
     * does not filter on invalidationDate, so it can return an invalidated record.
     */
    private UserPref queryForTypeKeyCheckedValue(Realm userRealm, UserPrefType type, String key, String checkValue) {
        if (type.isCheckValue()) {
            return queryForTypeKeyValue(userRealm, type, key, checkValue);
        } else {
            return queryForTypeKey(userRealm, type, key);
        }
    }

    /**
     * A null checkValue matches only records whose value is null, and a non-null one matches by
     * exact equality. If several records match, findFirst picks one of them.
     */
    private UserPref queryForTypeKeyValue(Realm userRealm, UserPrefType type, String key, String checkValue) {
        RealmQuery<? extends UserPref> query = queryFor(userRealm)
                .equalTo("type", type.name()).and()
                .equalTo("key", key);
        if (checkValue == null) {
            query.and().isNull("value");
        } else {
            query.and().equalTo("value", checkValue);
        }
        return query.findFirst();
    }

    /**
     * Value is ignored, so this finds any record with this type and key, whatever its value.
     */
    private UserPref queryForTypeKey(Realm userRealm, UserPrefType type, String key) {
        return queryFor(userRealm)
                .equalTo("type", type.name()).and()
                .equalTo("key", key)
                .findFirst();
    }

    /**
     * Returns only records whose invalidationDate is null. A null type gives an empty list instead
     * of a query.
     */
    public List<? extends UserPref> getAllNotInvalidatedUserPrefsForType(Realm userRealm, UserPrefType type) {
        if (type == null) {
            return Collections.emptyList();
        }
        return queryFor(userRealm)
                .isNull("invalidationDate").and()
                .equalTo("type", type.getValue())
                .findAll();
    }

    /**
     * Same as the method above but also requires an exact key match. A null key is passed to
     * equalTo unchanged.
     */
    public List<? extends UserPref> getAllNotInvalidatedUserPrefsForTypeAndKey(
            Realm userRealm, UserPrefType type, String key) {
        if (type == null) {
            return Collections.emptyList();
        }
        return queryFor(userRealm)
                .isNull("invalidationDate").and()
                .equalTo("type", type.getValue()).and()
                .equalTo("key", key)
                .findAll();
    }

    /**
     * The server is called before the transaction opens, so a network error throws before any
     * local change is made. Every returned DTO is then applied in one transaction. Listeners are
     * not notified for records that come from the server.
     */
    public void updateUserPrefsFromServer(Realm userRealm, Date lastLoadDate)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        List<UserPrefReadDTO> usersPrefs = contextService.getUsersPrefsFromServer(lastLoadDate);
        RealmUtils.executeTransaction(userRealm, realm -> {
            for (UserPrefReadDTO dto : NullUtils.safeLoop(usersPrefs)) {
                addUserPrefFromServer(realm, dto);
            }
        });
    }

    /**
     * Read-only. It returns without a network call when there are no local changes since
     * lastLoadDate, or when the mapper yields no DTOs.
     */
    public void sendUserPrefsToServer(Realm userRealm, Date lastLoadDate)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        RealmResults<? extends UserPref> userPrefs = getSinceDate(userRealm, lastLoadDate);
        if (NullUtils.isCollectionEmpty(userPrefs)) {
            return;
        }
        List<UserPrefUpdateDTO> updateDTOS = userPrefMapper.toUpdateDTO(userPrefs);
        if (!NullUtils.isCollectionEmpty(updateDTOS)) {
            contextService.sendUserPrefsToServer(updateDTOS);
        }
    }

    /**
     * Must run inside a write transaction. If a pref with the DTO's uuid already exists locally,
     * it is updated with the server copy.
     */
    private UserPref addUserPrefFromServer(Realm userRealm, UserPrefReadDTO dto) {
        // The server uuid is used as the primary key, which matches how createUnManagedObject(dto)
        // sets both fields.
        UserPrefImpl managedObject = (UserPrefImpl) queryForPrimaryKey(userRealm, dto.getUuid());
        if (managedObject == null) {
            managedObject = (UserPrefImpl) createUnManagedObject(dto);
            // Realm insert returns nothing and leaves this object unmanaged, so in this branch the
            // method returns the unmanaged copy, not a live Realm object.
            userRealm.insert(managedObject);
        } else {
            managedObject = userPrefMapper.updateEntityWithReadDto(dto, managedObject);
        }
        return managedObject;
    }

    /**
     * A freshly generated key is used as both the primary key and the uuid. The creator is stamped
     * with the current time, the current registrar and the current device. The object is not
     * saved.
     */
    public UserPref createUnManagedObject(UserPrefType type, String key, String value) {
        String uuid = getPrimaryKeyForEntity();
        UserPrefImpl unManagedObject = new UserPrefImpl(uuid, uuid);
        unManagedObject.setCreator(new Date(), identifierController.getCurrentRegistrarId());
        unManagedObject.setDeviceCreatorId(identifierController.getCurrentDeviceId());
        unManagedObject.setUserPrefTypeEnum(type);
        unManagedObject.setKey(key);
        unManagedObject.setValue(value);
        return unManagedObject;
    }

    public UserPref createUnManagedObject(UserPrefReadDTO dto) {
        String uuid = getPrimaryKeyForEntity();
        UserPrefImpl unManagedObject = new UserPrefImpl(uuid, uuid);
        // The mapper runs first and the uuid is overwritten afterwards, so the local record always
        // takes the server's identity whatever the mapper writes, and the generated key is thrown
        // away.
        unManagedObject = userPrefMapper.updateEntityWithReadDto(dto, unManagedObject);
        unManagedObject.setPrimaryKey(dto.getUuid());
        unManagedObject.setUuid(dto.getUuid());
        return unManagedObject;
    }

    /**
     * Always matches on type, key and value, even for types without a check value, and returns an
     * existing match unchanged. Otherwise copyToRealm returns the managed copy. No listener is
     * notified.
     */
    public UserPref createManagedObject(Realm userRealm, UserPrefType type, String key, String value) {
        UserPref managedObject = queryForTypeKeyValue(userRealm, type, key, value);
        if (managedObject != null) {
            return managedObject;
        }
        UserPref unManagedObject = createUnManagedObject(type, key, value);
        return userRealm.copyToRealm((UserPrefImpl) unManagedObject);
    }

    public UserPref createOrUpdateUserPref(
            Realm userRealm, UserPrefType type, String key, String value) {
        // Check the type and key
        if (type == null || key == null) {
            return null;
        }

        // Check if the UserPref already exists
        UserPrefImpl userPref = (UserPrefImpl) queryForTypeKeyCheckedValue(userRealm, type, key, value);
        // For a check-value type, a new value counts as a different record. If key k already holds
        // "a", calling with "b" creates a second record. For any other type, the existing record's
        // value is replaced with "b".
        if (userPref == null) {
            // If the UserPref does not exist, create it
            userPref = (UserPrefImpl) createUnManagedObject(type, key, value);
            // Listeners, and the caller through the return value, receive this unmanaged instance.
            userRealm.insert(userPref);
            // Notify listener
            notifyListeners(userPref, UpdateType.CREATE);
        } else {
            // If the UserPref exists, update it
            userPref.setInvalidator(null, null);
            // Stamps the modification before the value changes, so the record's change date moves
            // forward and getSinceDate can pick it up for the next send.
            modifySetting(userPref, new Date(), identifierController);
            userPref.setValue(value);
            // Notify listener
            notifyListeners(userPref, UpdateType.UPDATE);
        }

        // Return the UserPref
        return userPref;
    }

    /**
     * Returns null when nothing matches. Listeners are notified with DELETE when a pref is
     * invalidated.
     */
    public UserPref invalidateUserPref(
            Realm userRealm, UserPrefType type, String key, String checkValue) {
        // Check the type and key
        if (type == null || key == null) {
            return null;
        }

        // Check if the UserPref already exists
        UserPrefImpl userPref = (UserPrefImpl) queryForTypeKeyCheckedValue(userRealm, type, key, checkValue);
        if (userPref != null) {
            // If the UserPref does exist, invalidate it
            invalidateSetting(userPref, new Date(), identifierController);
            // Notify listener
            notifyListeners(userPref, UpdateType.DELETE);
        }

        // Return the UserPref
        return userPref;
    }
}
