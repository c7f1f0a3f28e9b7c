/*
 * Links each submit form to the user-preference key used by its rule, and looks a form up from
 * that key. A static block fills an unmodifiable map once, after every constant exists. from
 * returns null for a null key or a key it does not know.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum SubmitFormName implements Serializable {
	/**
	 * The key is read from UserPrefKey while this enum is being initialized.
	 */
	EORTC_1514(UserPrefKey.EORTC_1514_VALIDATION_DATE.getValue()),
	@Deprecated
	GENAE_POC("userpref.com.genae.poc.form.submit"),
	@Deprecated
	MEDTRONIC("userpref.com.medtronic.fire_and_ice_II.form.submit");

	private static final Map<String, SubmitFormName> submitFormNames;

	private final String ruleUserPref;

	static {
		// If two constants had the same key, put would keep only the later one.
		final Map<String, SubmitFormName> aMap = new HashMap<>();
		for (SubmitFormName s : SubmitFormName.values()) {
			aMap.put(s.getRuleUserPref(), s);
		}
		// Wrapping the map makes the lookup read-only after initialization.
		submitFormNames = Collections.unmodifiableMap(aMap);
	}

	private SubmitFormName(String ruleUserPref) {
		this.ruleUserPref = ruleUserPref;
	}

	public String getRuleUserPref() {
		return ruleUserPref;
	}

	/**
	 * A null key returns null before the map is read; otherwise the map returns the matching form,
	 * or null for an unknown key.
	 */
	public static SubmitFormName from(String value) {
		if (value == null) {
			return null;
		}
		return submitFormNames.get(value);
	}
}
