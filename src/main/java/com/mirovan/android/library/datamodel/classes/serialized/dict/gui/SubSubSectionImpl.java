/*
 * Immutable value describing one nested dictionary section: its search, sort and filter fields,
 * markers, elements and conceptual data. Instances are built only through the Lombok builder.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.gui;

import com.mirovan.android.library.datamodel.classes.serialized.dict.FilterImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.MarkerImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.TamiImpl;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSubSection;
import com.mirovan.server.api.enumeration.SectionType;

import java.util.List;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class SubSubSectionImpl implements SubSubSection {

	private static final long serialVersionUID = 1L;

	String id;
	DictFamily family;
	List<SearchFieldImpl> searchFields;
	List<SortFieldImpl> sortFields;
	List<FilterImpl> filters;
	/**
	 * Kept as the raw string, so unrecognised values are still stored; getType converts it to a
	 * SectionType through UNKNOWN's getSafeEnum on every call.
	 */
	String typeRaw;
	int index;
	List<MarkerImpl> markers;
	List<ElementImpl> elements;
	List<TamiImpl> conceptualData;

	@Override
	public SectionType getType() {
		return SectionType.UNKNOWN.getSafeEnum(typeRaw);
	}

}
