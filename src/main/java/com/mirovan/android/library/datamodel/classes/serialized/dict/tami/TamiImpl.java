/*
 * Holds one Tami record: id, version, class type, limits, filters, qualifiers keyed by string and
 * markers. It is built with Lombok's builder and read through the Tami interface. Only parent can
 * change after building, so a parent link can be filled in later. Type and input type are kept as
 * raw strings and turned into enums on each getter call.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.tami;

import com.mirovan.android.library.datamodel.classes.serialized.dict.FilterImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.MarkerImpl;
import com.mirovan.android.library.datamodel.enums.TamiClassType;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.server.api.enumeration.AmiInputType;
import com.mirovan.server.api.enumeration.AmiType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@Builder
@EqualsAndHashCode(of = "id")
@ToString(of = {"id", "version", "classType", "typeRaw"})
public class TamiImpl implements Tami {

	private static final long serialVersionUID = 1L;

	private final String id;
	
	private final int index;
	
	private final DictFamily family;
	
	private final int version;
	
	private final TamiClassType classType;
	
	private final String typeRaw;

	private final String selectionListId;

	private final String defaultValue;

	private final String inputTypeRaw;

	private final Set<String> tags;
	
	private final String formula;
	
	private final String refId;

	private final String translationKey;
	
	private final Double min;
	
	private final Double max;
	
	private final Double step;
	
	private TamiImpl parent;

	private final List<FilterImpl> filters;

	private final Map<String, TamiImpl> qualifiers;
	
	private final List<MarkerImpl> markers;
	
	
	// Lombok does not generate a setter when one with this name already exists, so this method is
	// the one way to change parent.
	public void setParent(TamiImpl parent) {
		this.parent = parent;
	}

	
	@Override
	public String getCode() {
		// The code is the id itself.
		return this.getId();
	}
	
	@Override
	public AmiType getType() {
		// Uses getSafeEnum on the NULL constant, while getInputType uses getEnum on TIME.
		return AmiType.NULL.getSafeEnum(typeRaw);
	}

	@Override
	public AmiInputType getInputType() {
		return AmiInputType.TIME.getEnum(inputTypeRaw);
	}

	@Override
	public String getAlias() {
		// Always null, since no alias field is stored.
		return null;
	}
	
}
