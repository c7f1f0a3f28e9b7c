/*
 * Manages DeviceProperty records, which are key/value pairs stored in Realm and linked to a parent
 * device, and converts them to and from DevicePropertyDTO. Lookups go through queryFor(), which
 * limits queries to DevicePropertyImpl. The create methods build detached objects, and the managed
 * variants then copy them into the given Realm, which needs an open write transaction.
 * DevicePropertyMapBuilder uses initializeDeviceProperty to collect the properties of one device,
 * keyed by key, before they are stored. The current device's app build and system name are read
 * from Realm once and kept in fields guarded by cacheLock and the volatile init flag;
 * DeviceController is reached only through a Lazy.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.DeviceImpl;
import com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.DeviceProperty;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.server.api.dto.mobile.device.DevicePropertyDTO;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DevicePropertyController extends PrimaryIdentifiedEntityController<DeviceProperty> {
    /**
     * Collects properties of one device keyed by preference key; when a key is added twice, the
     * first property object stays in the map and only its value is overwritten.
     */
    public static class DevicePropertyMapBuilder {
        private Device device;
        private DevicePropertyController devicePropertyController;
        private DictFamilyController dictFamilyController;

        protected Map<String, DeviceProperty> devicePropertyMap;

        public DevicePropertyMapBuilder(final Device device, final DevicePropertyController devicePropertyController, final DictFamilyController dictFamilyController) {
            this.device = device;
            this.devicePropertyController = devicePropertyController;
            this.dictFamilyController = dictFamilyController;
            devicePropertyMap = new HashMap<>();
        }

        public DevicePropertyMapBuilder put(final Realm realm, final DictFamily dictFamily, final DictType dictType) {
            // The stored value is this last parsed version turned into a string, and the map key
            // is the preference key that the dict family controller builds from the type and the
            // family key.
            int lastParsedVersion = dictFamilyController.getLastParsedVersion(dictType, dictFamily.getKey());
            String familyPreferenceKey = dictFamilyController.getPreferenceKey(dictType, dictFamily.getKey());
            return put(realm, familyPreferenceKey, NullUtils.safeToString(lastParsedVersion));
        }

        public DevicePropertyMapBuilder put(final Realm realm, final String familyPreferenceKey, final String familyPropertyValue) {
            // initializeDeviceProperty returns this device's existing property for the key, or
            // else a new detached one; if the existing one is a managed Realm object and its value
            // changes, its setters need an open write transaction.
            DeviceProperty deviceFamilyProperty = devicePropertyController.initializeDeviceProperty(realm, device, familyPreferenceKey, familyPropertyValue);
            return put(familyPreferenceKey, deviceFamilyProperty);
        }

        public DevicePropertyMapBuilder put(final String familyPreferenceKey, DeviceProperty deviceFamilyProperty) {
            // Example: put("K", p1) with value "3", then put("K", p2) with value "5", leaves p1 in
            // the map with value "5" and a modification stamp for this device; p2 is dropped.
            DeviceProperty previousFamilyProperty = devicePropertyMap.get(familyPreferenceKey);
            if (previousFamilyProperty != null) {
                previousFamilyProperty.setValue(deviceFamilyProperty.getValue());
                // modification is on current device as parent
                previousFamilyProperty.setModificator(new Date(), device.getUuid());
                deviceFamilyProperty = previousFamilyProperty;
            }
            devicePropertyMap.put(familyPreferenceKey, deviceFamilyProperty);
            return this;
        }

        public Map<String, DeviceProperty> build() {
            // Returns the builder's own map, not a copy, so later put() calls on the same builder
            // still change it.
            return devicePropertyMap;
        }
    }

    /**
     * The getters write both cached values before setting init to true, and init is volatile, so a
     * thread that sees true on the fast path also sees those values.
     */
    private final Object cacheLock = new Object();
    private volatile boolean init = false;
    private String appBuild;
    private String systemName;

    @Inject
    protected Lazy<DeviceController> deviceController;

    @Inject
    public DevicePropertyController(Logger logger) {
        super(logger);
    }

    @Override
    public RealmQuery<? extends DeviceProperty> queryFor(Realm realm) {
        return realm.where(DevicePropertyImpl.class);
    }

    public DeviceProperty queryForUuid(Realm realm, String uuid) {
        // Matches the stored uuid field and returns null when nothing matches.
        return queryFor(realm)
                .equalTo("uuid", uuid)
                .findFirst();
    }

    public DeviceProperty queryForDeviceKey(final Realm realm, final Device parentDevice, final String key) {
        // Filters on the key and on the uuid of the linked parent device ("parent.uuid");
        // parentDevice must not be null.
        return queryFor(realm)
                .equalTo("key", key)
                .equalTo(String.format("%s.%s", "parent", "uuid"), parentDevice.getUuid())
                .findFirst();
    }

    public DeviceProperty createUnManagedObject(final String primaryKey, final String creatorId) {
        // A null primary key is replaced by a fresh one from getPrimaryKeyForEntity(), and the
        // same string is passed for both constructor arguments.
        String uuid = primaryKey == null ? getPrimaryKeyForEntity() : primaryKey;
        DevicePropertyImpl devicePropertyImpl = new DevicePropertyImpl(uuid, uuid);
        devicePropertyImpl.setCreator(new Date(), creatorId);
        return devicePropertyImpl;
    }

    public DeviceProperty createUnManagedObject(final DevicePropertyDTO devicePropertyDTO) {
        // Unlike the overload above, the two constructor arguments differ here: a fresh value from
        // getPrimaryKeyForEntity() and the DTO's uuid.
        DevicePropertyImpl devicePropertyImpl = new DevicePropertyImpl(getPrimaryKeyForEntity(), devicePropertyDTO.getUuid());
        updateFromDTO(devicePropertyImpl, devicePropertyDTO);
        return devicePropertyImpl;
    }

    public DeviceProperty createManagedObject(final Realm realm, final DevicePropertyDTO devicePropertyDTO) {
        // check if object already exists with same uuid
        DeviceProperty existing = queryForUuid(realm, devicePropertyDTO.getUuid());
        // When a record with this uuid already exists, it is returned as it is, and the DTO's
        // values are not applied to it.
        if (existing != null) return existing;

        // create and fill new object
        DevicePropertyImpl newDeviceProperty = (DevicePropertyImpl) createUnManagedObject(devicePropertyDTO);
        updateFromDTO(newDeviceProperty, devicePropertyDTO);

        // add to realm and returns the result
        return realm.copyToRealm(newDeviceProperty);
    }

    public DeviceProperty createManagedObject(final Realm realm, final String primaryKey, final String creatorId) {
        // A non-null key is only looked up, never created, so this returns null when no property
        // has that uuid.
        if (primaryKey != null) return queryForUuid(realm, primaryKey);

        // create, add and return the result
        DeviceProperty deviceProperty = createUnManagedObject(getPrimaryKeyForEntity(), creatorId);
        // copyToRealm needs an open write transaction and returns the managed copy; the detached
        // object built above is not tracked by Realm.
        return realm.copyToRealm((DevicePropertyImpl) deviceProperty);
    }

    /**
     * copyToRealmOrUpdate and the list add must run inside a Realm write transaction. If the
     * device already holds a property whose "key" equals this property's key, that one is
     * returned and nothing is written.
     */
    public DeviceProperty addDevicePropertyToDevice(final Realm realm, final Device device, final DeviceProperty deviceProperty) {
        DeviceImpl deviceImpl = (DeviceImpl) device;
        DevicePropertyImpl deviceFamilyPropertyImpl = (DevicePropertyImpl) deviceProperty;

        String deviceFamilyPropertyKey = deviceFamilyPropertyImpl.getKey();
        // A property without a key skips the duplicate check and is always added.
        if (deviceFamilyPropertyKey != null) {
            DeviceProperty existing = deviceImpl.getProperties().where().equalTo("key", deviceFamilyPropertyKey).findFirst();
            if (existing != null) return existing;
        }

        // add to realm and returns the result
        DevicePropertyImpl deviceFamilyProperty = realm.copyToRealmOrUpdate(deviceFamilyPropertyImpl);
        // The list gets the managed copy returned by copyToRealmOrUpdate, not the detached
        // argument, so the device links to the stored record.
        deviceImpl.getProperties().add(deviceFamilyProperty);
        return deviceFamilyProperty;
    }

    public String getMyAppBuild() {
        // Fast path without locking. Once init is true the value is never reloaded, so later
        // changes to the APP_BUILD property are not seen here, and a missing property stays cached
        // as null.
        if (init) return appBuild;
        // Checks init again under the lock, so only one thread runs initCache when several arrive
        // before it finishes.
        synchronized (cacheLock) {
            if (!init) initCache();
            return appBuild;
        }
    }

    public String getMySystemName() {
        if (init) return systemName;
        synchronized (cacheLock) {
            if (!init) initCache();
            return systemName;
        }
    }

    /**
     * Also locks cacheLock, which the getters already hold; Java monitors are reentrant, so the
     * nested lock doesn't block. If a query throws, init stays false and the next getter call
     * tries again.
     */
    private void initCache() {
        synchronized (cacheLock) {
            // The Realm instance is closed when this block ends, which is why only the string
            // values are kept, not the managed DeviceProperty objects.
            try (Realm realm = Realm.getDefaultInstance()) {
                Device currentDevice = deviceController.get().getCurrentDevice(realm);
                DeviceProperty appBuild = queryForDeviceKey(realm, currentDevice, "APP_BUILD");
                this.appBuild = appBuild == null ? null : appBuild.getValue();
                DeviceProperty systemName = queryForDeviceKey(realm, currentDevice, "DEVICE_SYSTEM_NAME");
                this.systemName = systemName == null ? null : systemName.getValue();
                init = true;
            }
        }
    }


    private DeviceProperty initializeDeviceProperty(final Realm realm, final Device device, final String key, final String newValue) {
        // A null device gives null instead of a property.
        if (device == null) return null;
        DeviceProperty deviceProperty = queryForDeviceKey(realm, device, key);
        if (deviceProperty == null) {
            // A new property takes the device's creator id as its creator and a key from
            // getNewUuid(); it isn't in Realm until a caller stores it.
            deviceProperty = createUnManagedObject(getNewUuid(), device.getCreatorId());
            deviceProperty.setKey(key);
        }
        // The modification stamp and the value change only when the value differs, so putting the
        // same value again leaves the modification date as it was.
        if (!NullUtils.safeEquals(newValue, deviceProperty.getValue(), true)) {
            deviceProperty.setModificator(new Date(), device.getUuid());
            deviceProperty.setValue(newValue);
        }
        return deviceProperty;
    }

    /**
     * Copies the creation, modification and invalidation pairs plus key and value; the uuid is not
     * set here, so a DTO passed in keeps whatever uuid it already had.
     */
    public DevicePropertyDTO initializeDtoWithEntity(DevicePropertyDTO devicePropertyDTO, DeviceProperty devicePropertyEntity) {
        if (devicePropertyDTO == null) devicePropertyDTO = new DevicePropertyDTO();
        // device property specific properties
        devicePropertyDTO.setCreationDate(devicePropertyEntity.getCreationDate());
        devicePropertyDTO.setCreatorId(devicePropertyEntity.getCreatorId());
        devicePropertyDTO.setModificationDate(devicePropertyEntity.getModificationDate());
        devicePropertyDTO.setModificatorId(devicePropertyEntity.getModificatorId());
        devicePropertyDTO.setInvalidationDate(devicePropertyEntity.getInvalidationDate());
        devicePropertyDTO.setInvalidatorId(devicePropertyEntity.getInvalidatorId());
        devicePropertyDTO.setKey(devicePropertyEntity.getKey());
        devicePropertyDTO.setValue(devicePropertyEntity.getValue());

        // return dto
        return devicePropertyDTO;
    }


    public void updateFromDTO(final DeviceProperty deviceProperty, final DevicePropertyDTO devicePropertyDTO) {
        String creatorId = devicePropertyDTO.getCreatorId();
        // With no creator id in the DTO, the current device id is used; this is one of the places
        // where the Lazy DeviceController may be created on first use.
        if (creatorId == null) creatorId = deviceController.get().getCurrentDeviceId();

        // Each setter takes a date and an id together, and the DTO values are passed on without
        // null checks.
        deviceProperty.setCreator(devicePropertyDTO.getCreationDate(), creatorId);
        deviceProperty.setModificator(devicePropertyDTO.getModificationDate(), devicePropertyDTO.getModificatorId());
        deviceProperty.setInvalidator(devicePropertyDTO.getInvalidationDate(), devicePropertyDTO.getInvalidatorId());

        // device property specific properties
        deviceProperty.setKey(devicePropertyDTO.getKey());
        // On a managed object, these setters, like the ones above, need an open write transaction.
        deviceProperty.setValue(devicePropertyDTO.getValue());
    }
}
