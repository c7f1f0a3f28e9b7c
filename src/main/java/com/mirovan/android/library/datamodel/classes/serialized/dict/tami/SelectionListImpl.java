/*
 * Holds one selection list: its id, family, raw ordering string, items keyed by string and
 * markers, all in final fields. Lombok supplies the builder, getters, equals, hashCode and
 * toString. The ordering is stored as text and turned into an enum only when asked for.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.tami;

import com.mirovan.android.library.datamodel.classes.serialized.dict.MarkerImpl;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.server.api.enumeration.SelectionListOrdering;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public final class SelectionListImpl implements SelectionList {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final DictFamily family;
	private final String orderingRaw;
	private final Map<String, SelectionListItemImpl> selectionListItems;
	private final List<MarkerImpl> markers;

	@Override
	public SelectionListOrdering getOrdering() {
		// The raw string is converted on each call through the INDEX constant's getEnum, not when
		// the object is built.
		return SelectionListOrdering.INDEX.getEnum(orderingRaw);
	}
}
