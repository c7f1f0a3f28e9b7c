/*
 * Lists user preference types, each with a lookup string and a check flag; getEnum resolves a
 * string through the static PREF_MAP, while isDeprecated tests names against a separate fixed set.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Enumeration of user preferences types
 */
@SuppressWarnings("Unused")
public enum UserPrefType implements Serializable, ValuedEnumeration<UserPrefType> {

    SELECTION_LIST_CUSTOM_ENTRY(true, "SELECTION_LIST_CUSTOM_ENTRY"),
    SHOWCASE(false, "SHOWCASE"),
    DEFAULT_TYPE(false, "DEFAULT_TYPE"),

    EORTC(false, "userpref.org.eortc.eortc1514.type"),
    SUBMIT(false, "SUBMIT"),
    CONTACT_EMAIL(true, "CONTACT_EMAIL"),

    @Deprecated
    GENAE(false, "userpref.com.genae.poc.type"),

    @Deprecated
    MEDTRONIC(false, "userpref.com.medtronic.fire_and_ice_II.type"),
    UNIT(false, "UNIT"),

    @Deprecated
    SERVICE_WEB_CALL(false, "SERVICE_WEB_CALL"),
    BANNER(true, "BANNER"),
    MODE(false, "MODE"),

    FIXED_SELECTION_LIST_CUSTOM_ENTRY(true, "FIXED_SELECTION_LIST_CUSTOM_ENTRY"),

    ;

    /**
     * Register enum elements in a static map during class loading - used for fast search.
     */
    private static final EnumMap<UserPrefType> PREF_MAP = new EnumMap<>(UserPrefType.class);

    /**
     * True for four constants only: SELECTION_LIST_CUSTOM_ENTRY, CONTACT_EMAIL, BANNER and
     * FIXED_SELECTION_LIST_CUSTOM_ENTRY.
     */
    private final boolean checkValue;

    private final String value;

    UserPrefType(boolean checkValue, String value) {
        this.checkValue = checkValue;
        this.value = value;
    }

    public boolean isCheckValue() {
        return this.checkValue;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public UserPrefType getEnum(String key) {
        return PREF_MAP.get(key);
    }

    public static boolean isDeprecated(String prefName) {
        return DEPRECATED_PREFS.contains(prefName);
    }

    private static final Set<String> DEPRECATED_PREFS;

    static {
        // Built once in the static initializer, which runs after the constants are created, then
        // wrapped read-only so every caller of isDeprecated shares the same set.
        Set<String> deprecatedPrefs = new HashSet<>();
        deprecatedPrefs.add("EORTC");
        deprecatedPrefs.add("GENAE");
        deprecatedPrefs.add("SUINLINE");
        DEPRECATED_PREFS = Collections.unmodifiableSet(deprecatedPrefs);
    }

}
