/*
 * Holds one selection list entry in final fields, with a Lombok builder, getters, equals, hashCode
 * and toString.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.tami;

import com.mirovan.android.library.datamodel.classes.serialized.dict.MarkerImpl;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public final class SelectionListItemImpl  implements SelectionListItem {

	private static final long serialVersionUID = 1L;


	private final String id;

	private final boolean more;

	private final String ratio;

	private final Integer shift;

	private final String system;


	/**
	 * The builder leaves more and defaultValue false and index zero when they are not set, while
	 * shift stays null.
	 */
	private final boolean defaultValue;

	private final int index;

	private final List<MarkerImpl> markers;
}
