/*
 * Folds three families of rule selection strings, for medical content, destinations and content
 * filters, into five shared constants. It also writes each constant back out in the spelling of
 * whichever family the caller picks. Parsing accepts any family's spelling, so a string read in
 * one family can be written out in another.
 */
package com.mirovan.android.library.datamodel.enums;

public enum RuleSelectionType {
	ID_ALONE,
	ID_GROUP,
	ALL,
	ALL_EXCEPT_ID_GROUP,
	SINGLE_AMIBASE_ID;

	/**
	 * Null, empty or unmatched input gives null, so callers must check; matching is exact and
	 * case-sensitive, so "all_tami" gives null.
	 */
	public static RuleSelectionType getFromString(String type) {
		if (type == null || type.isEmpty()) {
			return null;
		} else if ("AMICONTAINER_ID".equals(type) || "REGISTRAR_ID".equals(type)) {
			return ID_ALONE;
		} else if ("AMICONTAINER_GROUP".equals(type) || "REGISTRAR_GROUP".equals(type) || "TAMI_GROUP".equals(type)) {
			return ID_GROUP;
		} else if ("ALL_AMICONTAINER".equals(type) || "ALL_REGISTRAR".equals(type) || "ALL_TAMI".equals(type)) {
			return ALL;
		} else if ("ALL_EXCECPT_AMICONTAINER_GROUP".equals(type) || "ALL_EXCEPT_REGISTRAR_GROUP".equals(type) || "ALL_EXCEPT_TAMIGROUP".equals(type)) {
			return ALL_EXCEPT_ID_GROUP;
		} else if("SINGLE_AMIBASE_ID".equals(type)) {
			return SINGLE_AMIBASE_ID;
		}

		return null;
	}

	public String getStringForMedicalContent() {
		switch (this) {
			case ID_ALONE:
				return "AMICONTAINER_ID";

			case ID_GROUP:
				return "AMICONTAINER_GROUP";

			case ALL:
				return "ALL_AMICONTAINER";

			case ALL_EXCEPT_ID_GROUP:
				// This spelling must stay identical to the one getFromString accepts, or the value
				// would no longer parse back to ALL_EXCEPT_ID_GROUP.
				return "ALL_EXCECPT_AMICONTAINER_GROUP";

			case SINGLE_AMIBASE_ID:
				return "SINGLE_AMIBASE_ID";
		}
		// Each of the five constants returns above, so this is reached only if a constant is added
		// without a case here; the same holds for the two methods below.
		return null;
	}

	public String getStringForDestination() {
		switch (this) {
			case ID_ALONE:
				return "REGISTRAR_ID";

			case ID_GROUP:
				return "REGISTRAR_GROUP";

			case ALL:
				return "ALL_REGISTRAR";

			case ALL_EXCEPT_ID_GROUP:
				return "ALL_EXCEPT_REGISTRAR_GROUP";

			case SINGLE_AMIBASE_ID:
				return "SINGLE_AMIBASE_ID";
		}
		return null;
	}

	/**
	 * Content filters have no single-id form: ID_ALONE maps to the group value too.
	 */
	public String getStringForContentFilter() {
		switch (this) {
			// So the round trip is lossy: ID_ALONE renders as TAMI_GROUP, which getFromString
			// parses back as ID_GROUP.
			case ID_ALONE:
			case ID_GROUP:
				return "TAMI_GROUP";

			case ALL:
				return "ALL_TAMI";

			case ALL_EXCEPT_ID_GROUP:
				return "ALL_EXCEPT_TAMIGROUP";

			case SINGLE_AMIBASE_ID:
				return "SINGLE_AMIBASE_ID";
		}
		return null;
	}
}
