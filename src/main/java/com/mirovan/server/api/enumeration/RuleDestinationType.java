/*
 * Lists how a rule picks the registrars it targets: a single id, a group, all of them, or all
 * except a group or an id. A static map turns strings back into constants.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum RuleDestinationType implements Serializable, ValuedEnumeration<RuleDestinationType> {

	REGISTRAR_ID("REGISTRAR_ID"),
    REGISTRAR_GROUP("REGISTRAR_GROUP"),
    ALL_REGISTRAR("ALL_REGISTRAR"),
    ALL_EXCEPT_GROUP("ALL_EXCEPT_GROUP"),
    ALL_EXCEPT_REGISTRAR_ID("ALL_EXCEPT_REGISTRAR_ID");

    private final String value;

    private RuleDestinationType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Built once, after the constants exist; getEnum reads it no matter which constant it is
     * called on.
     */
    @SuppressWarnings({ "serial", "rawtypes" })
    private static final EnumMap<RuleDestinationType> TYPES_MAP = new EnumMap<RuleDestinationType>(
            (Class<RuleDestinationType>) values().getClass().getComponentType());

    @Override
    public RuleDestinationType getEnum(String value) {
        return TYPES_MAP.get(value);
    }
}
