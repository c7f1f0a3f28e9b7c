/*
 * Enumerates front-side body regions with the same three-key scheme as the back enum. A static
 * block indexes every constant by view id, display value and lower-case key, so each getEnumFrom
 * method resolves a string in one map lookup and returns null when nothing matches.
 */
package com.mirovan.android.library.body.parts;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum BodyPainFront implements BodyPain {
	THROAT("fThroat", "Throat", "throat"),

	LEFT_HIP("fLeftHip", "Left hip", "leftHip"),
	
	RIGHT_HIP("fRightHip", "Right hip", "rightHip"),

	HEAD("fHead", "Head", "head"),

	CHEST("fChest", "Chest", "chest"),

	BELLY("fBelly", "Belly", "belly"),

	LEFT_LEG("fLeftLeg", "Left leg", "leftLeg"),

	RIGHT_LEG("fRightLeg", "Right leg", "rightLeg"),

	LEFT_ARM("fLeftArm", "Left arm", "leftArm"),

	RIGHT_ARM("fRightArm", "Right arm", "rightArm"),

	;
	private final String viewId;
	private final String value;
	private final String lowerCase;

	private static final Map<String, BodyPainFront> viewsMap;
	private static final Map<String, BodyPainFront> valuesMap;
	private static final Map<String, BodyPainFront> lowerCasesMap;
	static {
		// Filled after all ten constants are constructed; wrapping in unmodifiable views keeps the
		// lookup tables fixed once class loading ends.
		Map<String, BodyPainFront> viewsMapTmp  = new HashMap<String, BodyPainFront>();
		Map<String, BodyPainFront> valuesMapTmp  = new HashMap<String, BodyPainFront>();
		Map<String, BodyPainFront> lowerCasesMapTmp  = new HashMap<String, BodyPainFront>();
		// Keys must be unique per column, since a repeated one would replace the earlier constant
		// in that map.
		for(BodyPainFront pain : BodyPainFront.values()) {
			viewsMapTmp.put(pain.getViewId(), pain);
			valuesMapTmp.put(pain.getValue(), pain);
			lowerCasesMapTmp.put(pain.getLowerCase(), pain);
		}
		viewsMap = Collections.unmodifiableMap(viewsMapTmp);
		valuesMap = Collections.unmodifiableMap(valuesMapTmp);
		lowerCasesMap = Collections.unmodifiableMap(lowerCasesMapTmp);
	}


	BodyPainFront(String viewId, String value, String lowerCase) {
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

	public static BodyPainFront getEnumFromViewId(String viewId) {
		return viewsMap.get(viewId);
	}

	/**
	 * Matches the display text exactly: "Left hip" returns LEFT_HIP, whereas "left hip" returns
	 * null.
	 */
	public static BodyPainFront getEnumFromValue(String value) {
		return valuesMap.get(value);
	}

	public static BodyPainFront getEnumFromLowerCase(String lowerCase) {
		return lowerCasesMap.get(lowerCase);
	}
}
