/*
 * Lists how a selection list is ordered, with INDEX as the fallback.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum SelectionListOrdering 
	implements Serializable, ValuedEnumeration<SelectionListOrdering> {
	ALPHABETICAL("alphabetical"),
	INDEX("index");
	
	@SuppressWarnings({ "serial", "rawtypes" })
	private static final EnumMap<SelectionListOrdering> SECTION_ORDERING_ENUM_MAP = new EnumMap<SelectionListOrdering>(
			(Class<SelectionListOrdering>) values().getClass().getComponentType()
    );
	
	private final String value;
	
	private SelectionListOrdering(String value) {
	    this.value = value;
	}

	@Override
	public String getValue() {
	   return this.value;
	}

	/**
	 * A null string returns INDEX straight away, without consulting the map. Any other string goes
	 * to the map, so an unrecognized one can still come back as null.
	 */
	@Override
	public SelectionListOrdering getEnum(String value) {
		if (value == null) {
			return INDEX;
		}
		return SECTION_ORDERING_ENUM_MAP.get(value);
	}
	
	/**
	 * Adds a second fallback: a null result from getEnum for an unrecognized string also becomes
	 * INDEX.
	 */
	public SelectionListOrdering getSafeEnum(String value) {
		SelectionListOrdering result = getEnum(value);
		return result == null ? INDEX : result;
	}
}
