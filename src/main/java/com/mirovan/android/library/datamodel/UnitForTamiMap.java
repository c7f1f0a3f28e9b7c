/*
 * Stores the unit choices for each tami id, versioned so that older data cannot replace newer
 * data. Each entry groups its units by unit system, sorted by index, and keeps the default unit
 * for each system. Reads return the preferred system's units first, or its default unit, falling
 * back to METRIC.
 */
package com.mirovan.android.library.datamodel;

import com.mirovan.server.api.enumeration.UnitSystem;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class UnitForTamiMap implements Serializable {

    private static final long serialVersionUID = 1L;

    @EqualsAndHashCode
    @ToString
    @Builder
    @Getter
    @AllArgsConstructor(access = AccessLevel.PRIVATE)
    public static final class Unit implements Serializable, Comparable<Unit> {
        private static final long serialVersionUID = 1L;

        private final String tamiId;
        private final String itemId;
        private final UnitSystem system;
        private final boolean defaultUnit;
        private final int index;

        @Override
        public int compareTo(Unit o) {
            Integer nullComparison = ComparatorUtils.compareAgainstNull(this, o, false);
            if (nullComparison != null) {
                return nullComparison;
            }

            return ComparatorUtils.compareInt(index, o.index, false);
        }
    }

    @EqualsAndHashCode
    @ToString
    private static class Units implements Serializable {
        private static final long serialVersionUID = 1L;

        @Getter
        private final int version;

        private final Map<UnitSystem, List<Unit>> units;
        private final Map<UnitSystem, Unit> defaults;

        Units(int version, List<Unit> units) {
            this.version = version;
            Map<UnitSystem, List<Unit>> unitsPerType = new HashMap<>();
            Map<UnitSystem, Unit> defaults = new HashMap<>();

            for (Unit unit : units) {
                UnitSystem systemType = unit.getSystem();
                // Units without a system are filed under METRIC.
                if (systemType == null) {
                    systemType = UnitSystem.METRIC;
                }

                List<Unit> unitsForSystem = unitsPerType.get(systemType);
                if (unitsForSystem == null) {
                    unitsForSystem = new ArrayList<>();
                    unitsPerType.put(systemType, unitsForSystem);
                }
                unitsForSystem.add(unit);

                // When several units of one system are flagged as default, the last one in input
                // order wins.
                if (unit.isDefaultUnit()) {
                    defaults.put(systemType, unit);
                }
            }

            Map<UnitSystem, List<Unit>> sortedMap = new HashMap<>();
            for (Entry<UnitSystem, List<Unit>> entry : unitsPerType.entrySet()) {
                List<Unit> list = entry.getValue();
                // Sorts the list built above in place before wrapping it, so the caller's list is
                // not touched.
                Collections.sort(list);
                sortedMap.put(entry.getKey(), Collections.unmodifiableList(list));
            }

            this.defaults = Collections.unmodifiableMap(defaults);
            this.units = Collections.unmodifiableMap(sortedMap);
        }

        /**
         * Falls back to the METRIC default when the preferred system has none, and a null prefered
         * falls back the same way; the result is null when neither default exists.
         */
        Unit getDefault(UnitSystem prefered) {
            Unit toRet = defaults.get(prefered);
            if (toRet == null) {
                toRet = defaults.get(UnitSystem.METRIC);
            }

            return toRet;
        }
    }

    /**
     * Keyed by tami id; a null id is never stored.
     */
    private final Map<String, Units> map = new HashMap<>();

    public void putUnitsForTamiId(int version, String tamiId, List<Unit> newUnits) {
        if (tamiId == null) {
            return;
        }
        Units unitsInMap = map.get(tamiId);
        // Equal versions replace too. Example: with version 3 stored, version 2 is ignored, while
        // version 3 or 4 replaces it.
        if (unitsInMap == null || unitsInMap.getVersion() <= version) {
            // An empty list deletes the entry under the same version check, after which data of
            // any version can be stored again.
            if (NullUtils.isCollectionEmpty(newUnits)) {
                map.remove(tamiId);
            } else {
                map.put(tamiId, new Units(version, newUnits));
            }
        }
    }

    /**
     * Returns null for an unknown tami id and otherwise a new list; a null system counts as
     * METRIC.
     */
    public List<? extends Unit> getUnitsForTamiId(UnitSystem unitSystem, String tamiId) {
        Units unitsInMap = map.get(tamiId);
        if (unitsInMap == null) {
            return null;
        }

        if (unitSystem == null) {
            unitSystem = UnitSystem.METRIC;
        }

        Map<UnitSystem, List<Unit>> mappedUnits = unitsInMap.units;

        List<Unit> unitsForId = new ArrayList<>();

        for (UnitSystem system : UnitSystem.values()) {
            List<Unit> subList = mappedUnits.get(system);
            if (!NullUtils.isCollectionEmpty(subList)) {
                if (unitSystem.equals(system)) {
                    // Inserting at the front puts the preferred system's units ahead of all
                    // others, whatever its place in UnitSystem.values(). Example: with enum order
                    // A, B, C and preferred B, the list holds B's units, then A's, then C's.
                    unitsForId.addAll(0, subList);
                } else {
                    unitsForId.addAll(subList);
                }
            }
        }

        return unitsForId;
    }

    public Unit getDefaultUnit(UnitSystem unitSystem, String tamiId) {
        if (tamiId == null) {
            return null;
        }

        Units unitsInMap = map.get(tamiId);
        if (unitsInMap == null) {
            return null;
        }

        // Null for a null or unknown id; otherwise the preferred system's default, with the METRIC
        // fallback.
        return unitsInMap.getDefault(unitSystem);
    }

}
