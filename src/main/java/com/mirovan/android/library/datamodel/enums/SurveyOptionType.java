/*
 * Binds each survey option to a stored value and a separate translation key, and looks a string
 * back up through a map built from the enum's class. HISTORY is the only constant.
 */
package com.mirovan.android.library.datamodel.enums;

import com.mirovan.server.api.enumeration.EnumMap;
import com.mirovan.server.api.enumeration.ValuedEnumeration;

// //////////////////////////////////////////////////////////////////////////

public enum SurveyOptionType implements ValuedEnumeration<SurveyOptionType> {
	HISTORY("HISTORY", "history");

	// //////////////////////////////////////////////////////////////////////////

	private static final EnumMap<SurveyOptionType>	SURVEY_OPTION_TYPE_ENUM_MAP	= new EnumMap<SurveyOptionType>(SurveyOptionType.class);
	private final String							value;
	/**
	 * HISTORY keeps "HISTORY" as its value but "history" as its translation key, so the two fields
	 * are not interchangeable.
	 */
	private final String							translationKey;

	// //////////////////////////////////////////////////////////////////////////

	@Override
	public String getValue() {
		return value;
	}

	public String getTranslationKey() {
		return translationKey;
	}

	// //////////////////////////////////////////////////////////////////////////

	private SurveyOptionType(String value, String translationKey) {
		this.value = value;
		this.translationKey = translationKey;
	}

	// //////////////////////////////////////////////////////////////////////////

	@Override
	public SurveyOptionType getEnum(String surveyOptionType) {
		// Unlike the other valued enums here, there is no fallback constant: the map's result is
		// returned as it is, and HISTORY is the only receiver available to call this on.
		return SURVEY_OPTION_TYPE_ENUM_MAP.get(surveyOptionType);
	}
}
