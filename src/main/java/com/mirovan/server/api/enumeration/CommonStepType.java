/*
 * Names the kinds of common step: creating a user preference, sending an email, adding a tag or
 * creating a consent. getEnum("SEND_EMAIL") returns SEND_EMAIL, and an unknown code returns null.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum CommonStepType implements Serializable, ValuedEnumeration<CommonStepType> {
  CREATE_USER_PREF("CREATE_USER_PREF")
  ,SEND_EMAIL("SEND_EMAIL")
  ,ADD_TAG("ADD_TAG")
  ,CREATE_CONSENT("CREATE_CONSENT")
  ;
  private final String value;

  private CommonStepType(String value) {
    this.value = value;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public CommonStepType getEnum(String value) {
    return STEP_MAP.get(value);
  }

  private static final EnumMap<CommonStepType> STEP_MAP = new EnumMap<>(
      CommonStepType.class);
}
