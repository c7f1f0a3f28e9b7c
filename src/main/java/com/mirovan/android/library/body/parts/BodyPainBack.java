/*
 * Enumerates back-side body regions, each carrying three distinct string keys. A static block
 * indexes every constant by each key, so the getEnumFrom methods resolve a string back to its
 * constant in one map lookup and return null for unknown input.
 */
package com.mirovan.android.library.body.parts;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum BodyPainBack implements BodyPain {
	UPPER_BACK("bUpperBack", "Upper back", "upperBack"),

	HEAD("bHead", "Back head", "backHead"),

	LOWER_BACK("bLowerBack", "Lower back", "lowerBack"),

	LEFT_LEG("bLeftLeg", "Left leg back", "leftLegBack"),

	RIGHT_LEG("bRightLeg", "Right leg back", "rightLegBack"),

	LEFT_ARM("bLeftArm", "Left arm back", "leftArmBack"),

	RIGHT_ARM("bRightArm", "Right arm back", "rightArmBack"),

	;
	private final String viewId;
	private final String value;
	private final String lowerCase;

	private static final Map<String, BodyPainBack> viewsMap;
	private static final Map<String, BodyPainBack> valuesMap;
	private static final Map<String, BodyPainBack> lowerCasesMap;
	static {
		// Runs after all seven constants exist, so their getters are already filled; the maps are
		// wrapped unmodifiable so callers cannot change the lookups.
		Map<String, BodyPainBack> viewsMapTmp  = new HashMap<String, BodyPainBack>();
		Map<String, BodyPainBack> valuesMapTmp  = new HashMap<String, BodyPainBack>();
		Map<String, BodyPainBack> lowerCasesMapTmp  = new HashMap<String, BodyPainBack>();
		// A key repeated within a column would replace the earlier constant in that map; the
		// current values are all distinct.
		for(BodyPainBack pain : BodyPainBack.values()) {
			viewsMapTmp.put(pain.getViewId(), pain);
			valuesMapTmp.put(pain.getValue(), pain);
			lowerCasesMapTmp.put(pain.getLowerCase(), pain);
		}
		viewsMap = Collections.unmodifiableMap(viewsMapTmp);
		valuesMap = Collections.unmodifiableMap(valuesMapTmp);
		lowerCasesMap = Collections.unmodifiableMap(lowerCasesMapTmp);
	}


	BodyPainBack(String viewId, String value, String lowerCase) {
		this.viewId = viewId;
		this.value = value;
		this.lowerCase = lowerCase;
	}

	@Override
	public String getViewId() {
		return viewId;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public String getLowerCase() {
		return lowerCase;
	}

	/**
	 * Exact, case-sensitive match: "bHead" gives HEAD, while "bhead" or null gives null.
	 */
	public static BodyPainBack getEnumFromViewId(String viewId) {
		return viewsMap.get(viewId);
	}

	public static BodyPainBack getEnumFromValue(String value) {
		return valuesMap.get(value);
	}

	public static BodyPainBack getEnumFromLowerCase(String lowerCase) {
		return lowerCasesMap.get(lowerCase);
	}
}
