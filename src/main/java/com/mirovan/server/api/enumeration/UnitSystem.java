package com.mirovan.server.api.enumeration;

import java.io.Serializable;

import lombok.Getter;

@Getter
public enum UnitSystem implements ValuedEnumeration<UnitSystem>, Serializable {

    METRIC("metric", "metric"),
    IMPERIAL("imperial", "us");

    /**
     * Register enum elements in a static map during class loading - used for fast search.
     */
    private static final EnumMap<UnitSystem> SYSTEM_MAP = new EnumMap<>(UnitSystem.class);

    private final String value;
    private final String translationKey;

    private final String oldSystemKey;

    /**
     * The value also serves as the translation key, while oldSystemKey keeps the earlier code. For
     * example, IMPERIAL has value "imperial" but old key "us".
     */
    UnitSystem(final String value, final String oldSystemKey) {
        this.value = value;
        this.translationKey = value;
        this.oldSystemKey = oldSystemKey; //this key is used in older versions
    }

    @Override
    public UnitSystem getEnum(String key) {
        return SYSTEM_MAP.get(key);
    }

}
