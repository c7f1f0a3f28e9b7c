/*
 * Lists the filters that decide which content a rule covers, and maps strings back to constants
 * through a static lookup built when the class loads.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum RuleContentFilterType implements Serializable, ValuedEnumeration<RuleContentFilterType> {
    /**
     * Each string is spelled the same as its constant name.
     */
    ALL_TAMI("ALL_TAMI"),
    TAMI_GROUP("TAMI_GROUP"),
    ALL_EXCEPT_TAMIGROUP("ALL_EXCEPT_TAMIGROUP"),
    SINGLE_AMIBASE_ID("SINGLE_AMIBASE_ID");

    private final String value;

    private RuleContentFilterType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * The component type of values() is RuleContentFilterType.class.
     */
    @SuppressWarnings({ "serial", "rawtypes" })
    private static final EnumMap<RuleContentFilterType> TYPES_MAP = new EnumMap<RuleContentFilterType>(
            (Class<RuleContentFilterType>) values().getClass().getComponentType());

    @Override
    public RuleContentFilterType getEnum(String value) {
        return TYPES_MAP.get(value);
    }
}
