/*
 * Lists the layouts a section overview can use. getSafeEnum returns UNKNOWN instead of null when a
 * string does not resolve.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum SectionOverviewType implements Serializable,ValuedEnumeration<SectionOverviewType> {
	LABELED_VALUES("labeledValues"),
	VALUES("values"),
	UNKNOWN("");	
	
	/**
	 * Initialized after the constants, which is what makes the values() call valid at this point.
	 */
	@SuppressWarnings({ "serial", "rawtypes" })
	private static final EnumMap<SectionOverviewType> SECTION_TYPE_ENUM_MAP = new EnumMap<SectionOverviewType>(
			(Class<SectionOverviewType>) values().getClass().getComponentType()
    );
	
	private final String value;
	
	private SectionOverviewType(String value) {
	    this.value = value;
	}

	@Override
	public String getValue() {
	   return this.value;
	}

	@Override
	public SectionOverviewType getEnum(String value) {
		return SECTION_TYPE_ENUM_MAP.get(value);
	}
	
	/**
	 * Calls getEnum and replaces a null result with UNKNOWN, so callers never receive null from
	 * it.
	 */
	public SectionOverviewType getSafeEnum(String value) {
		SectionOverviewType result = this.getEnum(value);
		return result == null ? UNKNOWN : result;
	}
}
