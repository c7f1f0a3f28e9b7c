package com.mirovan.server.api.enumeration;

import java.io.Serializable;

import lombok.Getter;

/**
 * Enumeration of fhir timing units.
 */
@Getter
public enum TimingUnit implements ValuedEnumeration<TimingUnit>, TranslatedEnum, Serializable {

    /**
     * The first argument is the code getEnum looks up, not the constant name. Renaming a constant
     * keeps lookups working, but changing a code does not.
     */
    SECOND("s", "second"),
    MINUTE("min", "minute"),
    HOUR("h", "hour"),
    DAY("d", "day"),
    WEEK("wk","week"),
    MONTH("mo","month"),
    YEAR("a","year");

    /**
     * Register enum elements in a static map during class loading - used for fast search.
     */
    private static final EnumMap<TimingUnit> UNIT_MAP = new EnumMap<>(TimingUnit.class);

    private final String value;

    private final String translationKey;

    TimingUnit(final String value, final String translationKey) {
        this.value = value;
        this.translationKey = translationKey;
    }

    @Override
    public TimingUnit getEnum(String key) {
        return UNIT_MAP.get(key);
    }

}
