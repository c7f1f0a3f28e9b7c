/*
 * Five ordinal labels, each carrying a string value. getEnum maps a value string back to its
 * constant through a shared EnumMap built from this class.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.server.api.enumeration.EnumMap;
import com.mirovan.server.api.enumeration.ValuedEnumeration;

public enum CountString implements ValuedEnumeration<CountString> {
    FIRST("First"), SECOND("Second"), THIRD("Third"), FOURTH("Fourth"), FIFTH("Fifth");

    private static final EnumMap<CountString> COUNT_STRING_MAP = new EnumMap<>(CountString.class);
    private final String value;

    CountString(final String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public CountString getEnum(String value) {
        // An instance method, so any constant can be used to look up another constant by its
        // value.
        return COUNT_STRING_MAP.get(value);
    }
}
