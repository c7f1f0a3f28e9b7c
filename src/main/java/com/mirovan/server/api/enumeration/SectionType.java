/*
 * Lists the kinds of section, with dotted strings for the survey subtypes. getSafeEnum returns
 * UNKNOWN instead of null for strings that do not resolve.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum SectionType implements Serializable,ValuedEnumeration<SectionType> {
	FORM("form"),
	NOTE("note"),
	STUDY("studyForm"),
	STUDY_SUMMARY("studySummary"),
	SURVEY("survey"),
	/**
	 * The survey subtypes use dotted strings such as "survey.event", while STUDY uses "studyForm",
	 * so none of these strings can be derived from the constant names.
	 */
	SURVEY_EVENT("survey.event"),
	SURVEY_HEADER("survey.header"),
	SURVEY_TABLE("survey.table"),
	TABLE("table"),
	TAG_TABLE("tagTable"),
	UNKNOWN("");
	
	@SuppressWarnings({ "serial", "rawtypes" })
	private static final EnumMap<SectionType> SECTION_TYPE_ENUM_MAP = new EnumMap<SectionType>(
			(Class<SectionType>) values().getClass().getComponentType()
    );
	
	private final String value;
	
	private SectionType(String value) {
	    this.value = value;
	}

	@Override
	public String getValue() {
	   return this.value;
	}

	@Override
	public SectionType getEnum(String value) {
		return SECTION_TYPE_ENUM_MAP.get(value);
	}
	
	/**
	 * Wraps getEnum; a null result becomes UNKNOWN, so no caller sees null.
	 */
	public SectionType getSafeEnum(String value) {
		SectionType result = this.getEnum(value);
		return result == null ? UNKNOWN : result;
	}
}
