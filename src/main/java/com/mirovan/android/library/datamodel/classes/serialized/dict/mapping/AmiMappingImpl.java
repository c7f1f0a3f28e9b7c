/*
 * Immutable top-level mapping made of a raw id, a version and its entries; getId converts the raw
 * id through UNKNOWN's getEnum on every call.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.mapping;

import com.mirovan.android.library.datamodel.enums.AmiMappingId;
import com.mirovan.android.library.datamodel.interfaces.dict.mapping.AmiMapping;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;
import lombok.Value;

@Value
public class AmiMappingImpl implements AmiMapping {

	private static final long serialVersionUID = 1L;

	@NonNull String idRaw;
	int version;
	/**
	 * Excluded from equals, hashCode and toString, so two mappings compare by id and version only.
	 */
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	@NonNull List<AmiMappingEntryImpl> entries;

	@Override
	public AmiMappingId getId() {
		return AmiMappingId.UNKNOWN.getEnum(idRaw);
	}

}
