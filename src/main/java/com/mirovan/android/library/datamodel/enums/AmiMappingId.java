/*
 * Names the known mapping sources by string and maps a string back to its constant through a
 * lookup map built from the enum's class. Only GOOGLE_FIT is a real entry; everything else
 * resolves to UNKNOWN.
 */
package com.mirovan.android.library.datamodel.enums;

import com.mirovan.server.api.enumeration.EnumMap;
import com.mirovan.server.api.enumeration.ValuedEnumeration;

import java.io.Serializable;

// //////////////////////////////////////////////////////////////////////////

/**
 * Serialized. Do not change any application_specific field!!!
 */

public enum AmiMappingId implements Serializable, ValuedEnumeration<AmiMappingId> {
	GOOGLE_FIT("GoogleFit"),
	/**
	 * Empty-string constant that getEnum returns whenever the map has no entry for the key.
	 */
	UNKNOWN("");

	// //////////////////////////////////////////////////////////////////////////

	private final static EnumMap<AmiMappingId> AMI_MAPPING_ID_ENUM_MAP = new EnumMap<AmiMappingId>(AmiMappingId.class);
	private final String value;

	// //////////////////////////////////////////////////////////////////////////

	@Override
	public String getValue() {
		return value;
	}

	// //////////////////////////////////////////////////////////////////////////

	private AmiMappingId(String value) {
		this.value = value;
	}

	// //////////////////////////////////////////////////////////////////////////

	@Override
	public AmiMappingId getEnum(String key) {
		// Any constant can serve as the receiver, since the result depends only on the key.
		AmiMappingId type = AMI_MAPPING_ID_ENUM_MAP.get(key);
		return type == null ? UNKNOWN : type;
	}
}
