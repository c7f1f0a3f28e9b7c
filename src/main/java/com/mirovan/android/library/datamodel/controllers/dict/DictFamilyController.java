/*
 * Keeps the set of dictionary family keys and, for each dictionary type and family, the last
 * parsed version number in preferences. The family set is stored as one string set, and every read
 * adds the default key, so that key is always present. getSubscribedDictFamilies merges
 * server-provided keys into the set and clears the version entries of newly seen families.
 * updateDictVersionPref first mirrors a version into a property of the current device inside a
 * Realm transaction, when such a device exists, and then stores it in preferences, where
 * getLastParsedVersion reads it back under the key built by getPreferenceKey.
 */
package com.mirovan.android.library.datamodel.controllers.dict;

import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.serialized.dict.DictFamilyImpl;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.DeviceProperty;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.dictionary.DictFamilyDTO;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import dagger.Lazy;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DictFamilyController {

    /**
     * Preference key holding the string set of known family keys; getAllFamiliesSet,
     * getSubscribedDictFamilies and persistSet all read or write it.
     */
    private static final String DICT_FAMILIES_KEY = "all_families";
    /**
     * Preference key under which getSubscribedDictFamilies stores the time its fetch started.
     */
    private static final String DICT_FAMILIES_DATE = "last_dict_family_update";
    private static final String DEFAULT_FAMILY_KEY = "A7";
    /**
     * Serialises the remove-or-put in setLastParsedVersion, so concurrent version writes reach
     * preferences one at a time.
     */
    private final Object VERSION_LOCK = new Object();

    @Inject
    protected
    Logger logger;
    @Inject
    protected PreferenceController preferenceController;
    /**
     * These three collaborators are resolved only on their first get(), which happens in
     * updateDictVersionPref and getSubscribedDictFamilies.
     */
    @Inject
    protected Lazy<AndamanContextService> contextService;
    @Inject
    protected Lazy<DeviceController> deviceController;
    @Inject
    protected Lazy<DevicePropertyController> devicePropertyController;

    @Inject
    public DictFamilyController() {
    }

    public DictFamily getFamily(String key) {
        // A null or empty key yields the default family rather than a family with an empty key.
        if (NullUtils.isStringEmpty(key))
            return getDefaultFamily();
        return new DictFamilyImpl(key);
    }

    public List<? extends DictFamily> getAllFamilies() {
        // Copies the stored set, default key included, and sorts it in natural String order; for
        // example, stored keys C1 and B2 come out as B2, C1, with the default key placed wherever
        // it sorts.
        List<String> families = new ArrayList<>(getAllFamiliesSet());
        Collections.sort(families);
        List<DictFamily> dictFamilies = new ArrayList<>(families.size());
        for (final String family : families)
            dictFamilies.add(new DictFamilyImpl(family));
        return dictFamilies;
    }

    public DictFamily getDefaultFamily() {
        return new DictFamilyImpl(DEFAULT_FAMILY_KEY);
    }

    /**
     * Should be aligned with the function setLastParsedVersion
     */
    public int getLastParsedVersion(DictType dictType, String family) {
        final String key = getPreferenceKey(dictType, family);
        try {
            // An absent key returns 0, so a family that was never parsed starts from version 0.
            return preferenceController.getInt(key, 0);
        } catch (ClassCastException ex) {
            // A stored value of another type is dropped and the version falls back to 0.
            logger.logWarning(new IllegalFlowException("Migration of dict preference seemed incomplete ? Fallback to 0", ex), getClass());
            // Removing the mistyped entry means the next read finds no key and returns 0 without
            // raising again.
            preferenceController.remove(key);
            return 0;
        }
    }

    /**
     * Should be aligned with the function getLastParsedVersion.
     */
    private void setLastParsedVersion(DictType dictType, String family, Integer version) {
        synchronized (VERSION_LOCK) {
            final String key = getPreferenceKey(dictType, family);
            // A null version clears the entry; resetAllVersions relies on this so that later reads
            // fall back to 0.
            if (version == null) {
                preferenceController.remove(key);
            } else {
                preferenceController.putInt(key, version);
            }
        }
    }

    public void updateDictVersionPref(DictType dictType, DictFamily family, Integer version) throws AndamanSQLException {
        // Preferences are written at the end even when there is no current device id or no device,
        // so the local version is always updated; when a device is found, version must be non-null
        // because toString is called on it.
        try (Realm realm = Realm.getDefaultInstance()) {
            if (deviceController.get().getCurrentDeviceId() != null) {
                final Device currentDevice = deviceController.get().getCurrentDevice(realm);
                if (currentDevice != null) {
                    // Only the primary key is carried into the transaction, where the device is
                    // queried again through the transaction's Realm.
                    final String deviceId = currentDevice.getPrimaryKey();
                    final String deviceKey = getPreferenceKey(dictType, family.getKey());
                    RealmUtils.executeTransaction(realm, tr -> {
                        final Device device = deviceController.get().queryForPrimaryKey(tr, deviceId);
                        final DevicePropertyController propertyController = devicePropertyController.get();
                        DeviceProperty property = propertyController.queryForDeviceKey(tr, device, deviceKey);
                        if (property == null) {
                            // Create new
                            DeviceProperty deviceProperty = propertyController.createUnManagedObject(null, device.getCreatorId());
                            deviceProperty.setKey(deviceKey);
                            // The value is set on creation and again below, so both a new and an
                            // existing property end up holding the given version.
                            deviceProperty.setValue(version.toString());
                            property = propertyController.addDevicePropertyToDevice(tr, device, deviceProperty);
                        }
                        property.setValue(version.toString());
                    }, false);
                }
            }
            // Still inside the try-with-resources, so the Realm instance closes only after the
            // preference write.
            setLastParsedVersion(dictType, family.getKey(), version);
        }
    }

    /**
     * Resets all the dict versions for all dictionaries
     *
     * @param dictType {@link DictType}
     */
    public void resetAllVersions(DictType dictType) {
        // Covers every stored family plus the default key, since getAllFamilies always includes
        // it.
        for (final DictFamily dictFamily : getAllFamilies()) {
            setLastParsedVersion(dictType, dictFamily.getKey(), null);
        }
    }

    public String getPreferenceKey(DictType dictType, String family) {
        // The whole key is uppercased, so family keys that differ only in case share one entry;
        // for example, a type named FOO and family ab give CUR_FOO_AB_VERSION.
        return String.format("cur_%s_%s_version", dictType.name(), family).toUpperCase();
    }

    public void getSubscribedDictFamilies(Date updateDate) {
        // The timestamp is captured before the request, so the stored date is no later than the
        // moment the server was asked.
        final Date newUpdateDate = new Date();
        try {
            final List<DictFamilyDTO> subscribedDictFamilies = contextService.get().getSubscribedDictFamilies(updateDate);
            final Set<String> allFamiliesSet = getAllFamiliesSet();
            final List preferencesEntries = new ArrayList<>();
            for (final DictFamilyDTO subscribedDictFamily : NullUtils.safeLoop(subscribedDictFamilies)) {
                final String key = subscribedDictFamily.getKey();
                // Set.add returns true only for a key not yet in the set, so one remove entry per
                // DictType is queued only for new families, and their versions then read as 0.
                if (allFamiliesSet.add(key)) {
                    for (DictType dictType : DictType.values())
                        preferencesEntries.add(new PreferenceController.PreferencesRemoveEntry(getPreferenceKey(dictType, key)));
                }
            }
            // Removals, the merged set and the date are passed to preferenceController.put in one
            // call; if the fetch throws, none of them is written.
            preferencesEntries.add(new PreferenceController.PreferencesStringSetEntry(DICT_FAMILIES_KEY, allFamiliesSet));
            preferencesEntries.add(new PreferenceController.PreferencesDateEntry(DICT_FAMILIES_DATE, newUpdateDate));
            preferenceController.put(preferencesEntries);

        } catch (NetworkException networkException) {
            // Network failures are logged as warnings and the other caught failures as errors;
            // neither is rethrown, so the caller receives no failure signal.
            logger.logWarning(networkException, false, getClass());
        } catch (WebServiceException | AndamanOutOfMemoryException | IOException e) {
            logger.logError("Could not retrieve DictFamilies from server", e, getClass());
        }
    }

    public void delete(DictFamily family) {
        if (family != null) {
            // The set already holds the default key, so it is persisted along with the others;
            // even when the default is the key removed, it reappears on the next read.
            final Set<String> dictFamiliesSet = getAllFamiliesSet();
            dictFamiliesSet.remove(family.getKey());
            persistSet(dictFamiliesSet);
        }
    }

    private Set<String> getAllFamiliesSet() {
        final Set<String> allFamiliesSet = preferenceController.getStringSet(DICT_FAMILIES_KEY, new HashSet<String>());
        allFamiliesSet.add(DEFAULT_FAMILY_KEY); // Always support the default dict family
        return allFamiliesSet;
    }

    private void persistSet(Set<String> dictFamiliesSet) {
        preferenceController.putStringSet(DICT_FAMILIES_KEY, dictFamiliesSet);
    }
}
