/*
 * Immutable, recursive mapping entry that links an internal id to an external id, which may be
 * null, and holds child entries of the same type.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.mapping;

import com.mirovan.android.library.datamodel.enums.AmiMappingEntryType;
import com.mirovan.android.library.datamodel.interfaces.dict.mapping.AmiMappingEntry;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;
import lombok.Value;

@Value
public class AmiMappingEntryImpl implements AmiMappingEntry {

	private static final long serialVersionUID = 1L;

	@NonNull String typeRaw;
	@NonNull String internalId;
	String externalId;
	/**
	 * Children are left out of equals, hashCode and toString, so entries compare by type and ids
	 * alone; a null list makes the constructor throw NullPointerException.
	 */
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	@NonNull List<AmiMappingEntryImpl> entries;

	@Override
	public AmiMappingEntryType getType() {
		return AmiMappingEntryType.UNKNOWN.getEnum(typeRaw);
	}

}
