/*
 * Keeps the user's measurement system (metric or imperial) and resolves which unit each tami id
 * should use and how it is displayed. The system is stored as a user pref of the current
 * registrar. changeSystem writes it, onUserPrefUpdate copies a recognized value into
 * currentSystem, and getCurrentSystem reads that field or the pref, falling back to a choice based
 * on the first-launch country. Unit lookups try the per-id UnitCacheController first, then a
 * UnitForTamiMap loaded lazily from a zipped serialized file, then OldUnitSystemController. The
 * map is shared state guarded by tamiUnitMapLock, and every change to it is followed by persist,
 * which rewrites the whole file.
 */
package com.mirovan.android.datamodel.controllers.unit;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.exceptions.FileException;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.exceptions.InvalidSerializedObjectException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.UnitForTamiMap;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.server.api.enumeration.UnitSystem;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import dagger.Lazy;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A single instance holds the loaded unit map and the user pref listener registered in its
 * constructor.
 */
@Singleton
public class UnitSystemController implements
        UserPrefController.OnUserPrefUpdateListener {

    /**
     * File name for the units
     */
    private static final String         UNIT_FILE  = "units" + ".a7";

    /**
     * Passed to both serializeObjects and deserializeData, so reading and writing use the same
     * compressed format.
     */
    private static final boolean        ZIP_FILE   = true;
    /**
     * Used both when writing and when reading the units file, so the two sides agree on the
     * serialized version.
     */
    private static final int            SERIALIZATION_VERSION = -1;

    /**
     * Key of the DEFAULT_TYPE user pref that stores UnitSystem.getValue() of the chosen system.
     */
    private static final String         SETTINGS_UNIT_SYSTEM = "SETTINGS_UNIT_SYSTEM";

    private final Logger                logger;
    private final OldUnitSystemController oldUnitSystemController;
    private final PreferenceController  preferenceController;
    private final IdentifierController   identifierController;
    private final SerializationController serializationController;
    /**
     * Wrapped in Lazy, so the cache controller is first obtained on the first get() call rather
     * than at construction.
     */
    private final Lazy<UnitCacheController>    unitCacheController;
    private final UserPrefController    userPrefController;

    /**
     * Set only in onUserPrefUpdate and never from getCurrentSystem. It stays null until a CREATE
     * or UPDATE event carries a recognized value.
     */
    private UnitSystem                  currentSystem;

    /**
     * Volatile so the unlocked first read in getTamiUnitMap sees a map that another thread fully
     * assigned under the lock.
     */
    private volatile UnitForTamiMap     tamiUnitMap           = null;
    private final Object                tamiUnitMapLock       = new Object();

    /**
     * Picks IMPERIAL when the first-launch locale country is US, LR or MM, otherwise METRIC (for
     * example "FR" gives METRIC). It only stores the choice through changeSystem, so nothing is
     * stored when no registrar is set.
     */
    private void calculateSystem() {
        String country = LocaleUtils.getFirstLaunchLocale().getCountry();
        if ("US".equals(country)
                || "LR".equals(country)
                || "MM".equals(country)) {
            changeSystem(UnitSystem.IMPERIAL);
        } else {
            changeSystem(UnitSystem.METRIC);
        }
    }

    @Inject
    public UnitSystemController(final Logger logger,
                                final OldUnitSystemController oldUnitSystemController,
                                final PreferenceController preferenceController,
                                final IdentifierController identifierController,
                                final SerializationController serializationController,
                                final Lazy<UnitCacheController> unitCacheController,
                                final UserPrefController userPrefController) {
        this.logger = logger;
        this.oldUnitSystemController = oldUnitSystemController;
        this.preferenceController = preferenceController;
        this.identifierController = identifierController;
        this.serializationController = serializationController;
        this.unitCacheController = unitCacheController;
        this.userPrefController = userPrefController;
        // Only DEFAULT_TYPE prefs are delivered here; onUserPrefUpdate further filters them by
        // SETTINGS_UNIT_SYSTEM.
        userPrefController.addListener(UserPrefType.DEFAULT_TYPE, this);
    }

    public void changeSystem(final UnitSystem system) {
        // The pref belongs to a registrar, so without one the call returns without storing
        // anything, and currentSystem is left unchanged.
        if (identifierController.getCurrentRegistrarId() == null) {
            return;
        }
        //store the chosen system as a user pref of the current registrar
        try (Realm realm = Realm.getDefaultInstance()) {
            // currentSystem is not assigned here. The new value reaches it only through
            // onUserPrefUpdate.
            RealmUtils.executeTransaction(realm, realmTransaction -> userPrefController
                    .createOrUpdateUserPref(
                            realmTransaction,
                            UserPrefType.DEFAULT_TYPE,
                            SETTINGS_UNIT_SYSTEM,
                            system.getValue()
                    )
            );
        } catch (AndamanSQLException ex) {
            // A failed write is only logged; the caller gets no signal, and getCurrentSystem keeps
            // reading whatever value was stored before.
            logger.logError("could not create or update USER_PREF_UNIT_SYSTEM_KEY userPref", ex, getClass());
        }
    }

    public UnitSystem getCurrentSystem() {
        //if already retrieved, return
        UnitSystem currentSystem = this.currentSystem;
        if (currentSystem != null) {
            return currentSystem;
        }

        try (Realm realm = Realm.getDefaultInstance()) {
            UserPref pref = userPrefController.getUserPref(realm, UserPrefType.DEFAULT_TYPE, SETTINGS_UNIT_SYSTEM);
            String prefAsString = pref == null ? null : pref.getValue();
            // getEnum is called on METRIC only as a lookup; a null result is treated as "no usable
            // stored value".
            UnitSystem system = UnitSystem.METRIC.getEnum(prefAsString);

            //if it did not exists yet
            if (system == null) {
                //calculate based on country
                calculateSystem();
                // Re-reads the pref that calculateSystem just wrote. With no registrar nothing was
                // written, so this stays null and METRIC is returned below.
                pref = userPrefController.getUserPref(realm, UserPrefType.DEFAULT_TYPE, SETTINGS_UNIT_SYSTEM);
                prefAsString = pref != null ? pref.getValue() : null;
                system = UnitSystem.METRIC.getEnum(prefAsString);

                if (system == null) {
                    return UnitSystem.METRIC;
                }
            }
            return system;
        }
    }

    /**
     * Empty id or unit is ignored, so the cache never receives an empty entry.
     */
    public void setUnitForTamiId(final String tamiId, final String unit) {
        if (NullUtils.isStringEmpty(tamiId) || NullUtils.isStringEmpty(unit)) {
            return;
        }
        unitCacheController.get().setUnitForTami(tamiId, unit);
    }

    public String getUnitForTamiId(final String tamiId) {
        // A unit set through setUnitForTamiId wins; otherwise the map default for the current
        // system is used, which may itself come from the old controller.
        String unitId = unitCacheController.get().getUnitForTami(tamiId);
        if (unitId == null) {
            unitId = getDefaultUnitForTamiId(getCurrentSystem(), tamiId);
        }
        return unitId;
    }

    /**
     * Builds select items from the map's units for the current system, each labelled with its
     * pretty name. Only a null list falls back to the old controller's items; an empty list
     * returns an empty result.
     */
    public List<? extends MultiSelectItem> getUnitsForTamiId(final String tamiId) {
        final List<? extends UnitForTamiMap.Unit> list = getTamiUnitMap().getUnitsForTamiId(getCurrentSystem(), tamiId);
        final List<MultiSelectItem> retList = new ArrayList<>();
        if (list != null) {
            for (UnitForTamiMap.Unit item : list) {
                final String itemId = item.getItemId();
                retList.add(new MultiSelectItem(itemId, getDisplayUnitForUnit(itemId)));
            }
            return retList;
        } else {
            // safeCollection lets a null result from the old controller add nothing instead of
            // failing.
            retList.addAll(NullUtils.safeCollection(oldUnitSystemController.getItemsForTami(tamiId)));
        }

        return retList;
    }

    /**
     * Returns the item id of the map's default unit for the given system. When the map has no
     * default, it returns whatever the old controller gives for the same system and id.
     */
    public String getDefaultUnitForTamiId(final UnitSystem unitSystem,
                                          final String tamiId) {
        final UnitForTamiMap tamiUnitMap = getTamiUnitMap();

        final UnitForTamiMap.Unit unit = tamiUnitMap.getDefaultUnit(unitSystem, tamiId);
        if (unit != null) {
            // found a unit, so return it
            return unit.getItemId();
        }

        final UnitForTamiMap.Unit defaultUnit = tamiUnitMap.getDefaultUnit(unitSystem, tamiId);
        if (defaultUnit == null) {
            // fall back to the old unit system
            return oldUnitSystemController.getDefaultUnitForTamiId(unitSystem, tamiId);
        }

        return defaultUnit.getItemId();
    }

    /**
     * Tries, in order: the cached pretty name for the id, the pretty name of the map's default
     * unit, the pretty name of the old controller's default unit, and the pretty name of the first
     * unit listed for the id. It returns null when all four are empty.
     */
    public String getDisplayUnitForTamiId(final String tamiId) {
        final UnitCacheController unitCacheController = this.unitCacheController.get();

        final String prettyName = unitCacheController.getPrettyUnitForTamiId(tamiId);
        if (prettyName != null) {
            return prettyName;
        }

        final UnitForTamiMap tamiUnitMap = getTamiUnitMap();

        // default unit for the current unit system
        final UnitForTamiMap.Unit unit = tamiUnitMap.getDefaultUnit(getCurrentSystem(), tamiId);
        if (unit != null) {
            return getDisplayUnitForUnit(unit.getItemId());
        }

        // fall back to the old unit system
        final String olderUnitId = oldUnitSystemController.getDefaultUnitForTamiId(getCurrentSystem(), tamiId);

        if (olderUnitId != null) {
            return getDisplayUnitForUnit(olderUnitId);
        }

        final List<? extends UnitForTamiMap.Unit> unitList = tamiUnitMap.getUnitsForTamiId(getCurrentSystem(), tamiId);

        if (!NullUtils.isCollectionEmpty(unitList)) {
            final UnitForTamiMap.Unit someUnit = unitList.get(0);
            return getDisplayUnitForUnit(someUnit.getItemId());

        }
        return null;
    }

    public String getDisplayUnitForUnit(final String itemId) {
        return unitCacheController.get().getPrettyUnit(itemId);
    }

    public String normalizeUnit(final String unit) {
        return unitCacheController.get().normalizeUnit(unit);
    }

    /**
     * Called on an updated of a user pref
     *
     * @param type type of the event
     * @param pref    the user pref that changed
     */
    @Override
    public void onUserPrefUpdate(final UserPrefController.UpdateType type, final UserPref pref) {
        // Other DEFAULT_TYPE prefs reach this listener too and are ignored here.
        if (!SETTINGS_UNIT_SYSTEM.equals(pref.getKey())) {
            return;
        }

        // An invalidated pref is not read; the system is recomputed from the country, which stores
        // a fresh pref when a registrar is set.
        if (pref.isInvalidated()) {
            calculateSystem();
        } else {
            switch (type) {
                case CREATE:
                case UPDATE:
                    // An unrecognized stored value leaves currentSystem null, so getCurrentSystem
                    // goes back to reading the pref after it logs and recomputes.
                    currentSystem = UnitSystem.METRIC.getEnum(pref.getValue());
                    if (currentSystem == null) {
                        logger.logError(new IllegalFlowException("Passed to an unrecognized system"), getClass());
                        calculateSystem();
                    }
                    break;
                case DELETE:
                    calculateSystem();
                    break;
                default:
                    logger.logError(new IllegalFlowException("Trying to update an userpref but unrecognized type " + type), getClass());
                    break;
            }
        }
    }

    /**
     * Merges each tami id's unit list into the shared map under the lock and then rewrites the
     * whole file. Calling getTamiUnitMap while holding the same lock works because Java monitors
     * are reentrant.
     */
    @SuppressWarnings("unused")
    public void updateDefaultMap(final int serialVersion,
                                 final Map<String, List<UnitForTamiMap.Unit>> unitMapUnitList) {
        synchronized (tamiUnitMapLock) {
            UnitForTamiMap tamiUnitMap = getTamiUnitMap();

            for (Map.Entry<String, List<UnitForTamiMap.Unit>> unitEntry : unitMapUnitList.entrySet()) {
                tamiUnitMap.putUnitsForTamiId(serialVersion, unitEntry.getKey(), unitEntry.getValue());
            }
            persist();
        }
    }

    /**
     * Get the local file for units
     *
     * @return the file that holds the serialized units
     */
    private File getUnitsFile() {
        return serializationController.getSerializationFile(null, UNIT_FILE);
    }

    /**
     * Delete the cache file of the units
     */
    @SuppressWarnings("unused")
    public void deleteCache() {
        // Removes only the file; the in-memory map stays loaded, and the next persist writes it
        // back.
        final String fileName = getUnitsFile().getAbsolutePath();
        FilesUtils.deleteFile(fileName, logger);
    }

    /**
     * Persist the current unit file
     */
    private void persist() {
        // Writes whatever getTamiUnitMap returns. Callers set tamiUnitMap before calling here, so
        // that call returns the field instead of loading again.
        File unitsFile = getUnitsFile();
        //serialized the units
        try {
            serializationController.serializeObjects(unitsFile, ZIP_FILE, new SerializationController.DefaultSerializer<>(
                    SERIALIZATION_VERSION,
                    getTamiUnitMap()
            ));
        } catch (IOException e) {
            logger.logError(e, getClass());
            // After a failed write the file is removed, so the next load finds no file and starts
            // from an empty map instead of reading a partial one.
            if (unitsFile.exists() && !FilesUtils.deleteFile(unitsFile.getAbsolutePath(), logger)) {
                logger.logError(new FileException("Could not delete the serialized file " + unitsFile), getClass());
            }
        }
    }

    /**
     * Get the serialization object that caches the unit list
     *
     * @return the units cached object
     */
    @SuppressWarnings("unchecked")
    private UnitForTamiMap getTamiUnitMap() {
        // Double-checked locking: the common path reads the volatile field without locking, and
        // only the first loader enters the block.
        UnitForTamiMap map = tamiUnitMap;
        if (map == null) {
            synchronized (tamiUnitMapLock) {
                // Checked again under the lock because another thread may have finished loading
                // while this one waited.
                map = tamiUnitMap;
                if (map != null) {
                    return map;
                }
                try {
                    SerializationController.DefaultSerializer<UnitForTamiMap> deserializer = new SerializationController.DefaultSerializer<>(
                            SERIALIZATION_VERSION,
                            null
                    );

                    File unitFile = getUnitsFile();

                    // A missing file or an invalid serialized object is ignored silently; other
                    // I/O errors are logged. In every failing case map stays null.
                    serializationController.deserializeData(unitFile, ZIP_FILE, deserializer);
                    map = deserializer.getData();
                } catch (InvalidSerializedObjectException ignored) {
                } catch (FileNotFoundException ignored) {

                } catch (IOException e) {
                    logger.logError("Error deserializing units", e, getClass());
                }
                if (map == null) {
                    // Assigned before persist, so persist's own getTamiUnitMap call finds the new
                    // map instead of recursing into this load.
                    this.tamiUnitMap = map = new UnitForTamiMap();
                    persist();
                } else {
                    this.tamiUnitMap = map;
                }
            }
        }

        return map;
    }

    /**
     * One-time setup guarded by the "selectionListSystemInit" date entry. The same put call
     * removes the older selectionList* preferences and writes that marker.
     */
    public void firstInitIfNeeded() {
        if (preferenceController.contains("selectionListSystemInit")) {
            return;
        }
        preferenceController.put(
                new PreferenceController.PreferencesRemoveEntry("selectionListSystem"),
                new PreferenceController.PreferencesRemoveEntry("selectionListLength"),
                new PreferenceController.PreferencesRemoveEntry("selectionListMass"),
                new PreferenceController.PreferencesRemoveEntry("selectionListTemperature"),
                new PreferenceController.PreferencesRemoveEntry("selectionListVolume"),
                new PreferenceController.PreferencesRemoveEntry("selectionListPressure"),
                new PreferenceController.PreferencesRemoveEntry("selectionListHeartRate"),
                new PreferenceController.PreferencesRemoveEntry("selectionListPercent"),
                new PreferenceController.PreferencesRemoveEntry("selectionListVolumeByTime"),
                new PreferenceController.PreferencesRemoveEntry("selectionListMassByVolume"),
                new PreferenceController.PreferencesRemoveEntry("selectionListSiemen"),
                new PreferenceController.PreferencesRemoveEntry("selectionListCalories"),
                new PreferenceController.PreferencesRemoveEntry("selectionListWorkoutLength"),
                new PreferenceController.PreferencesRemoveEntry("selectionListAnalyseMass"),

                new PreferenceController.PreferencesDateEntry("selectionListSystemInit", new Date())
        );

        // Discards any loaded units and replaces the file with an empty map under the same lock
        // used by readers and updateDefaultMap.
        synchronized (tamiUnitMapLock) {
            this.tamiUnitMap = new UnitForTamiMap();
            persist();
        }

        //calculate the default unit system
        logger.logDebug("First initType of the units preferences", getClass());
        // Runs after the marker is stored, so the country-based system is computed at most once by
        // this method.
        calculateSystem();
    }
}
