/*
 * Wraps one AmiContainerCache with a lowercased, accent-stripped first and last name, its birth
 * date, and a key-to-value map of its mapping entries, so two caches can be checked before a
 * merge. The constructor skips A7-namespace entries and flags the cache when a key repeats.
 * canCorrespondTo matches names and birth date within one day, and a repeated key always blocks
 * it. isValidToMergeWith checks the required fields for the chosen mode, then rejects pairs whose
 * shared keys hold different values. equals and hashCode defer to the wrapped cache.
 */
package com.mirovan.android.modules.merge.controller;

import com.mirovan.android.datamodel.entities.AmiContainerCacheHolder;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerMappingEntry;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MergeCacheHelper implements AmiContainerCacheHolder {

    private final AmiContainerCache amiContainerCache;
    private final String firstName;
    private final String lastName;
    private final Date birthDate;
    private final Map<String, String> namespaces;
    private final boolean containsDoubleIdentifier;
    /**
     * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000.
     */
    private static final long DATE_TOLERANCE = 1000L * 60L * 60L * 24L;

    public boolean isContainsDoubleIdentifier() {
        return containsDoubleIdentifier;
    }

    public MergeCacheHelper(AmiContainerMappingEntryController mappingEntryController, AmiContainerCache amiContainerCache, List<? extends AmiContainerMappingEntry> allMappingEntries, Logger logger) {
        this.amiContainerCache = amiContainerCache;
        birthDate = amiContainerCache.getBirthDateDate();
        String firstName = amiContainerCache.getFirstName();
        if (firstName == null) {
            this.firstName = null;
        } else {
            // A null name stays null rather than becoming an empty string, so isValidWithoutDate
            // and canCorrespondTo can still tell that the name is missing.
            this.firstName = NullUtils.safeString(StringUtils.deAccent(firstName)).toLowerCase();
        }
        String lastName = amiContainerCache.getLastName();
        if (lastName == null) {
            this.lastName = null;
        } else {
            this.lastName = NullUtils.safeString(StringUtils.deAccent(lastName)).toLowerCase();
        }
        this.namespaces = new HashMap<>();
        boolean doubleIdentifier = false;
        for (AmiContainerMappingEntry entry : allMappingEntries) {
            // A7-namespace entries never enter the map, so they can neither raise the
            // double-identifier flag nor be compared in containsSameContext.
            if (mappingEntryController.isA7Namespace(entry)) {
                continue;
            }
            // put returns the value already stored under the key, so a second entry with key K
            // sets the flag even when both values are equal. If the earlier value was null, put
            // returns null and no repeat is seen.
            String previousValue = namespaces.put(entry.getKey(), entry.getValue());
            boolean containedValue = previousValue != null;
            // Once set, the flag stays true for the rest of the loop.
            if (doubleIdentifier || containedValue) {
                doubleIdentifier = true;
            }
        }
        containsDoubleIdentifier = doubleIdentifier;
    }

    @Override
    public AmiContainerCache getAmiContainerCache() {
        return amiContainerCache;
    }

    /**
     * Returns true if the two amiContainerCaches are about the same patient (firstName, lastName, birthdate have to match)
     */
    public boolean canCorrespondTo(final MergeCacheHelper candidate, Logger logger) {
        return candidate != null && canCorrespondTo(candidate.getAmiContainerCache(), logger);
    }

    /**
     * Returns true if the two amiContainerCaches are about the same patient (firstName, lastName, birthdate have to match)
     */
    public boolean canCorrespondTo(final AmiContainerCache candidate, Logger logger) {
        if (candidate == null) {
            return false;
        }
        final String candidateFirstName = candidate.getFirstName();
        final String candidateLastName = candidate.getLastName();
        final Date candidateBirthDate = candidate.getBirthDateDate();

        // Any missing name or birth date on either side gives false. A cache with a repeated key
        // never corresponds to anything, whatever the candidate holds.
        if (this.firstName == null || candidateFirstName == null || this.lastName == null || candidateLastName == null || this.birthDate == null || candidateBirthDate == null) {
            return false;
        } else if (containsDoubleIdentifier) {
            return false;
        }

        if (!ComparatorUtils.equalsStrings(this.firstName, candidateFirstName)) {
            return false;
        }
        if (!ComparatorUtils.equalsStrings(this.lastName, candidateLastName)) {
            return false;
        }
        // Birth dates 23 hours apart give 82,800,000 ms, which is within 86,400,000 and matches.
        // Dates 25 hours apart give 90,000,000 ms and do not match.
        return Math.abs(this.birthDate.getTime() - candidateBirthDate.getTime()) <= DATE_TOLERANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof AmiContainerCache) {
            return other.equals(amiContainerCache);
        } else if (other instanceof MergeCacheHelper) {
            // Two helpers are equal when their wrapped caches are equal, which keeps this in line
            // with hashCode.
            return NullUtils.safeEquals(amiContainerCache, ((MergeCacheHelper) other).amiContainerCache);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return amiContainerCache == null ? 0 : amiContainerCache.hashCode();
    }

    public boolean isAmiContainerCache(AmiContainerCache other) {
        return other != null && amiContainerCache.equals(other);
    }

    /**
     * With withDate, both helpers need a birth date, both names and no repeated key. Without it,
     * this helper only needs no repeated key, while the other also needs both names. Either way,
     * the pair is then rejected if containsSameContext finds a conflict.
     */
    public boolean isValidToMergeWith(MergeCacheHelper other, boolean withDate) {
        if (withDate) {
            if (!isValid() || !other.isValid()) {
                return false;
            }
        } else {
            if (!canBeMergedManually() || !other.isValidWithoutDate()) {
                return false;
            }
        }
        return !containsSameContext(other);
    }

    /**
     * Returns true as soon as a key present in both maps holds different values. For example,
     * {K:1} against {K:2} gives true, so the pair cannot merge. {K:1} against {K:1} or {L:2} gives
     * false. Keys found in only one map are ignored.
     */
    private boolean containsSameContext(MergeCacheHelper other) {
        for (Map.Entry<String, String> entry : namespaces.entrySet()) {
            String key = entry.getKey();
            String otherValue = other.namespaces.get(key);
            if (otherValue != null && !otherValue.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    public boolean canBeMergedManually() {
        return !containsDoubleIdentifier;
    }

    public boolean isValidWithoutDate() {
        return canBeMergedManually() && firstName != null && lastName != null;
    }

    /**
     * The checks are layered: isValid is isValidWithoutDate plus a birth date, and
     * isValidWithoutDate is canBeMergedManually plus both names.
     */
    public boolean isValid() {
        return birthDate != null && isValidWithoutDate();
    }

}
