/*
 * Lists the property keys that an opt-in step can carry. Most constants store their own spelled
 * string. The URL, VALUE and CONSENT_* constants instead copy the string of the matching
 * CommonStepPropertyType constant at construction, so this enum and that one share those strings.
 * Converting a string back into a constant uses the static map built after all constants exist.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum OptInStepPropertyType
  implements Serializable, ValuedEnumeration<OptInStepPropertyType> {

  FAMILY_NAME("FAMILY_NAME"),
  REGISTRAR("REGISTRAR"),
  SECTIONS("SECTIONS"),
  LOGIN_URL("LOGIN_URL"),
  CALLBACK_URL("CALLBACK_URL"),
  REGISTRAR_ROLE("REGISTRAR_ROLE"),
  USER_PREF_KEY("USER_PREF_KEY"),
  DISPLAY_SLOW_WARNING("DISPLAY_SLOW_WARNING"),
  PARTNER("PARTNER"),
  INFO_NEEDED("INFO_NEEDED"),
  ENDPOINT_URI("ENDPOINT_URI"),
  ENDPOINT_METHOD("ENDPOINT_METHOD"),
  /**
   * The string comes from CommonStepPropertyType.URL.getValue(), so it may not match the constant
   * name; any change there changes the string stored here.
   */
  URL(CommonStepPropertyType.URL),
  SUCCESS_URL("SUCCESS_URL"),
  TYPE("TYPE"),
  KEY("KEY"),
  VALUE(CommonStepPropertyType.VALUE),
  SOURCE("SOURCE"),
  TAG_NAME("TAG_NAME"),
  SURVEY_ID("SURVEY_ID"),
  SURVEY_AMI_UUID("SURVEY_AMI_UUID"),
  SURVEY_INDEX("SURVEY_INDEX"),
  START_DATE("START_DATE"),
  END_DATE("END_DATE"),
  START_TIME("START_TIME"),
  END_TIME("END_TIME"),
  SURVEY_AUTO_SUBMIT_DATE("SURVEY_AUTO_SUBMIT_DATE"),
  RULE_USER_PREF("RULE_USER_PREF"),
  SURVEY_SUBTITLE("SURVEY_SUBTITLE"),
  SURVEY_EVENT("SURVEY_EVENT"),
  SURVEY_REPEATABLE("SURVEY_REPEATABLE"),
  SURVEY_READ_ONLY("SURVEY_READ_ONLY"),
  SURVEY_WITH_TIMEZONE("SURVEY_WITH_TIMEZONE"),
  SURVEY_CREATE_RULE("SURVEY_CREATE_RULE"),
  REVERSE("REVERSE"),
  ACTION_ON_SYNC("ACTION_ON_SYNC"),
  ACTION_EXTRA("ACTION_EXTRA"),
  CONSENT_WHEN(CommonStepPropertyType.CONSENT_WHEN),
  CONSENT_TEXT(CommonStepPropertyType.CONSENT_TEXT),
  CONSENT_DURATION(CommonStepPropertyType.CONSENT_DURATION),
  CONSENT_PURPOSE(CommonStepPropertyType.CONSENT_PURPOSE),
  CONSENT_CONTEXT(CommonStepPropertyType.CONSENT_CONTEXT),
  CONSENT_STATUS(CommonStepPropertyType.CONSENT_STATUS),
  CONSENT_FROM(CommonStepPropertyType.CONSENT_FROM),
  CONSENT_TO(CommonStepPropertyType.CONSENT_TO);

  private final String value;
  /**
   * Used by constants whose string is written out literally.
   */
  private OptInStepPropertyType(String value) {
    this.value = value;
  }
  
  @Override
  public String getValue() {
    return value;
  }

  /**
   * Copies the string once, when this constant is created; later changes made through the other
   * enum are not seen here.
   */
  private OptInStepPropertyType(CommonStepPropertyType value) {
    this.value = value.getValue();
  }
  
  /**
   * Built from the class taken from values(), which is already available because every constant
   * above has been created by now.
   */
  @SuppressWarnings({ "serial", "rawtypes" })
  private static final EnumMap<OptInStepPropertyType> STEP_MAP = new EnumMap<OptInStepPropertyType>(
      (Class<OptInStepPropertyType>) values().getClass().getComponentType());
  
  /**
   * Shared static lookup, so the constant it is called on has no effect on the result.
   */
  @Override
  public OptInStepPropertyType getEnum(String value) {
    return STEP_MAP.get(value);
  }
}
