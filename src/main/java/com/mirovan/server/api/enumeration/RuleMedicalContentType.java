/*
 * Lists how a rule selects medical containers: one id, a group, all of them, or all except an id
 * or a group. Strings map back to constants through a static map created when the class loads.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum RuleMedicalContentType implements Serializable, ValuedEnumeration<RuleMedicalContentType> {

    AMICONTAINER_ID("AMICONTAINER_ID"),
    AMICONTAINER_GROUP("AMICONTAINER_GROUP"),
    ALL_AMICONTAINER("ALL_AMICONTAINER"),
    /**
     * The string is spelled exactly like the constant, so any stored data and callers have to use
     * this same spelling to resolve it.
     */
    ALL_EXCECPT_AMICONTAINER_ID("ALL_EXCECPT_AMICONTAINER_ID"),
	ALL_EXCECPT_AMICONTAINER_GROUP("ALL_EXCECPT_AMICONTAINER_GROUP");

    private final String value;

    private RuleMedicalContentType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * The class is taken from the component type of the values() array.
     */
    @SuppressWarnings({ "serial", "rawtypes" })
    private static final EnumMap<RuleMedicalContentType> TYPES_MAP = new EnumMap<RuleMedicalContentType>(
            (Class<RuleMedicalContentType>) values().getClass().getComponentType());

    @Override
    public RuleMedicalContentType getEnum(String value) {
        return TYPES_MAP.get(value);
    }
}
