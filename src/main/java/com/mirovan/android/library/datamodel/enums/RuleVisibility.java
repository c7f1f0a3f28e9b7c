/*
 * Parses exactly "VISIBLE" or "INVISIBLE" into a constant; null, empty or any other string,
 * including lower case, gives null.
 */
package com.mirovan.android.library.datamodel.enums;

public enum RuleVisibility {
	VISIBLE,
	INVISIBLE;

	public static RuleVisibility getFromString(String type) {
		if (type == null || type.isEmpty()) {
			return null;
		} else if ("VISIBLE".equals(type)) {
			return VISIBLE;
		} else if ("INVISIBLE".equals(type)) {
			return INVISIBLE;
		}
		return null;
	}
}
