/*
 * Keeps an in-memory view of the user's per-Tami unit preferences, plus a memo of unit display
 * names. The constructor loads every non-invalidated UNIT preference from the default Realm and
 * then registers itself as a listener. Later creates, updates, deletes and invalidations then keep
 * tamiUnitsCache in step. setUnitForTami only writes the preference through UserPrefController and
 * leaves the cache to the listener callback. Display names come from UcumController and are
 * memoized in displayUnitCache, which nothing here ever clears.
 */
package com.mirovan.android.datamodel.controllers.unit;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton responsible for handling the user unit preferences
 * (defined in {@link UserPrefType#UNIT} and manipulable via the {@link UserPrefController})
 */
@Singleton
@SuppressWarnings({"javadoc"})
class UnitCacheController implements UserPrefController.OnUserPrefUpdateListener {

    private final Logger logger;
    // Keyed by Tami id, which is the preference key.
    private final Map<String, UnitCache> tamiUnitsCache = new HashMap<>();
    // Keyed by raw unit string; entries are only added, never removed.
    private final Map<String, String> displayUnitCache = new HashMap<>();
    private final UcumController ucumController;
    private final UserPrefController userPrefController;

    @Inject
    UnitCacheController(Logger logger,
                        UcumController ucumController,
                        UserPrefController userPrefController) {
        this.logger = logger;
        this.ucumController = ucumController;
        this.userPrefController = userPrefController;

        // Loading runs before registering, so the initial load is done before this instance is
        // handed any update.
        initCache();

        userPrefController.addListener(UserPrefType.UNIT, this);
    }

    private void initCache() {
        // Called only from the constructor here, where the map is still empty.
        tamiUnitsCache.clear();

        // Try-with-resources closes the Realm instance once loading ends.
        try (Realm realm = Realm.getDefaultInstance()) {
            for (final UserPref pref : userPrefController.getAllNotInvalidatedUserPrefsForType(realm, UserPrefType.UNIT)) {
                updateTamiCache(pref.getKey(), pref.getValue());
            }
        }
    }

    String normalizeUnit(String unit) {
        return ucumController.toUcum(unit);
    }

    String getUnitForTami(String tamiId) {
        if (tamiId == null) {
            return null;
        }

        UnitCache unitCache = tamiUnitsCache.get(tamiId);
        if (unitCache == null) {
            return null;
        }

        return unitCache.getUnit();
    }

    // The cache is not touched here; it changes only when onUserPrefUpdate is called for the
    // written preference.
    void setUnitForTami(String tamiId, String unit) {
        if (tamiId == null) {
            logger.logError(new IllegalFlowException("Trying to update the unit of a null tami to " + unit), getClass());
            return;
        }

        try (final Realm realm = Realm.getDefaultInstance()) {
            // The write runs inside a Realm transaction. An AndamanSQLException is logged and
            // swallowed, so callers get no failure signal.
            RealmUtils.executeTransaction(realm, rlm -> userPrefController.createOrUpdateUserPref(rlm, UserPrefType.UNIT, tamiId, unit));

        } catch (AndamanSQLException e) {
            logger.logError(String.format("Could not create or update a UserPref with type %s and key %s", UserPrefType.UNIT, tamiId), e, getClass());
        }
    }

    // The argument is looked up as a Tami id, the same key that getUnitForTami uses.
    String getPrettyUnitForTamiId(String unitId) {
        UnitCache unitCache = tamiUnitsCache.get(unitId);
        if (unitCache == null) {
            return null;
        }

        return unitCache.getDisplayUnit();
    }

    // Null or empty units return "" without calling UCUM. Otherwise the first call for a unit, say
    // "mg", computes the short display and stores it, and later calls return the stored text.
    String getPrettyUnit(String unit) {
        if (NullUtils.isStringEmpty(unit)) {
            return "";
        }

        String displayUnit = displayUnitCache.get(unit);

        if (displayUnit == null) {
            displayUnit = ucumController.getPrettyUnit(unit, true);
            displayUnitCache.put(unit, displayUnit);
        }

        return displayUnit;
    }

    // Because this goes through getPrettyUnit, each preference's display text is memoized too, and
    // an empty unit is cached with "".
    private void updateTamiCache(String tamiId, String unit) {
        String displayUnit = getPrettyUnit(unit);
        tamiUnitsCache.put(tamiId, new UnitCache(unit, displayUnit));
    }

    @Override
    public void onUserPrefUpdate(UserPrefController.UpdateType type, UserPref pref) {
        // Invalidation is checked before the update type, so an invalidated preference is dropped
        // from the cache even on CREATE or UPDATE.
        boolean invalidated = pref.isInvalidated();
        String tamiId = pref.getKey();

        if (invalidated) {
            tamiUnitsCache.remove(tamiId);
            return;
        }

        switch (type) {
            case CREATE:
            case UPDATE:
                updateTamiCache(tamiId, pref.getValue());
                break;
            case DELETE:
                tamiUnitsCache.remove(tamiId);
                break;
            // Any other update type only logs an error and leaves the cache unchanged.
            default:
                logger.logError(new IllegalFlowException("Trying to update an userpref but unrecognized type " + type), getClass());
        }
    }
}
