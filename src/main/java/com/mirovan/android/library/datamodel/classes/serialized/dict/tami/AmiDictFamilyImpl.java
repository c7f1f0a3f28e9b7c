/*
 * Holds one dictionary family's data as immutable references: String-keyed maps for selection
 * lists, ami sets, amis, default qualifiers and unit lists, plus a version number and the owning
 * DictFamily. Instances are built through the Lombok builder, and Lombok's @Data supplies getters,
 * equals, hashCode and toString over all seven fields.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.tami;

import com.mirovan.android.library.datamodel.UnitForTamiMap;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AmiDictFamily;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Data;

@Data
public final class AmiDictFamilyImpl implements AmiDictFamily {

	private static final long serialVersionUID = 1L;

	private final Map<String, SelectionListImpl> selectionLists;
	private final Map<String, TamiImpl> amiSets;
	private final Map<String, TamiImpl> amis;
	private final Map<String, DefaultQualifierImpl> defaultQualifiers;
	private final Map<String, List<UnitForTamiMap.Unit>> unitsMap;
	private final int version;
	private final DictFamily family;

	/**
	 * The constructor stores each map as passed, without copying, so later changes made by the
	 * caller show through; fields left unset on the builder are null, or 0 for version.
	 */
	@Builder
	AmiDictFamilyImpl(
            Map<String, SelectionListImpl> selectionLists,
            Map<String, TamiImpl> amiSets,
            Map<String, TamiImpl> amis,
            Map<String, DefaultQualifierImpl> defaultQualifiers,
            Map<String, List<UnitForTamiMap.Unit>> unitsMap,
            int version,
            DictFamily family) {
        this.selectionLists = selectionLists;
        this.amiSets = amiSets;
        this.amis = amis;
        this.defaultQualifiers = defaultQualifiers;
        this.unitsMap = unitsMap;
        this.version = version;
        this.family = family;
    }
}
