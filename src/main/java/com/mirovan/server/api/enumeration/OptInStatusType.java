/*
 * Lists the opt-in states and converts strings back into constants through a static map created
 * once per class.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum OptInStatusType 
  implements ValuedEnumeration<OptInStatusType>, Serializable{
	ACTIVE("ACTIVE"),
	INACTIVE("INACTIVE"),
	UNDEFINED("UNDEFINED"),
	WAITING_USER_CONSENT("WAITING_USER_CONSENT");
	
	private final String value;
	
	private OptInStatusType(String value) {
		this.value = value;
	}
	
	/**
	 * The class is recovered from the component type of the values() array, which gives
	 * OptInStatusType.class.
	 */
	@SuppressWarnings({ "serial", "rawtypes" })
	private static final EnumMap<OptInStatusType> STATUS_MAP = new EnumMap<OptInStatusType>(
		(Class<OptInStatusType>) values().getClass().getComponentType()
    );

	@Override
	public String getValue() {
		return value;
	}

	/**
	 * Works the same whichever constant it is called on.
	 */
	@Override
	public OptInStatusType getEnum(String value) {
		return STATUS_MAP.get(value);
	}
}
