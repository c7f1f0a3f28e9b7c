/*
 * Names the properties a common step can carry. Each code equals its constant name, and getEnum
 * resolves a code through STEP_MAP, giving null rather than throwing for an unknown one.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum CommonStepPropertyType implements Serializable, ValuedEnumeration<CommonStepPropertyType> {
  URL("URL")
  ,VALUE("VALUE")
  ,SENDER_EMAIL("SENDER_EMAIL")
  ,SUBJECT("SUBJECT")
  ,TO("TO")
  ,BCC("BCC")
  ,CONSENT_WHEN("CONSENT_WHEN")
  ,CONSENT_TEXT("CONSENT_TEXT")
  ,CONSENT_DURATION("CONSENT_DURATION")
  ,CONSENT_PURPOSE("CONSENT_PURPOSE")
  ,CONSENT_CONTEXT("CONSENT_CONTEXT")
  ,CONSENT_STATUS("CONSENT_STATUS")
  ,CONSENT_FROM("CONSENT_FROM")
  ,CONSENT_TO("CONSENT_TO")
  ;
  private final String value;

  private CommonStepPropertyType(String value) {
    this.value = value;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public CommonStepPropertyType getEnum(String value) {
    return STEP_MAP.get(value);
  }

  /**
   * Declared after the constants, like every static field of an enum, so all constants exist when
   * the map is filled.
   */
  private static final EnumMap<CommonStepPropertyType> STEP_MAP = new EnumMap<>(
      CommonStepPropertyType.class);
}
