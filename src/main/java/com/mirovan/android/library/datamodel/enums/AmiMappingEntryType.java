/*
 * Ties each mapping entry type to the string that names it, and turns such a string back into a
 * constant through a lookup map built from the enum's class. A lookup that finds nothing gives
 * UNKNOWN rather than null, so callers need no null check.
 */
package com.mirovan.android.library.datamodel.enums;

import com.mirovan.server.api.enumeration.EnumMap;
import com.mirovan.server.api.enumeration.ValuedEnumeration;

import java.io.Serializable;

// //////////////////////////////////////////////////////////////////////////

/**
 * Serialized. Do not change any application_specific field!!!
 */

public enum AmiMappingEntryType implements Serializable, ValuedEnumeration<AmiMappingEntryType> {
	AMI("ami"),
	SELECTION_LIST("selectionList"),
	SELECTION_LIST_ITEM("item"),
	/**
	 * UNKNOWN carries the empty string and is also the fallback of getEnum.
	 */
	UNKNOWN("");

	// //////////////////////////////////////////////////////////////////////////

	private final static EnumMap<AmiMappingEntryType> AMI_MAPPING_ENTRY_TYPE_ENUM_MAP = new EnumMap<AmiMappingEntryType>(AmiMappingEntryType.class);
	private final String																						value;

	// //////////////////////////////////////////////////////////////////////////

	@Override
	public String getValue() {
		return value;
	}

	// //////////////////////////////////////////////////////////////////////////

	private AmiMappingEntryType(String value) {
		this.value = value;
	}

	// //////////////////////////////////////////////////////////////////////////

	@Override
	public AmiMappingEntryType getEnum(String key) {
		// getEnum is an instance method, so a caller needs some constant, such as UNKNOWN, to call
		// it on; the receiver plays no part in the result.
		AmiMappingEntryType type = AMI_MAPPING_ENTRY_TYPE_ENUM_MAP.get(key);
		return type == null ? UNKNOWN : type;
	}
}
