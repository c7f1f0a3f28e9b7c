/*
 * Four TAMI class kinds, each paired with the string that getValue() returns; getEnum() maps a
 * string back through one static map shared by all four constants.
 */
package com.mirovan.server.api.constant;

import com.mirovan.server.api.enumeration.EnumMap;
import com.mirovan.server.api.enumeration.ValuedEnumeration;

public enum TamiClassType implements ValuedEnumeration<TamiClassType> {
	AMI_TYPE("AMI"),
	QUALIFIER_TYPE("QUALIFIER"),
	AMISET_TYPE("AMISET"),
	AMIREF_TYPE("AMIREF");

	private final String value;

	private static final EnumMap<TamiClassType> AMI_TYPE_MAP = new EnumMap<>(TamiClassType.class);

	private TamiClassType(final String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public TamiClassType getEnum(final String value) {
		return AMI_TYPE_MAP.get(value);
	}
}
