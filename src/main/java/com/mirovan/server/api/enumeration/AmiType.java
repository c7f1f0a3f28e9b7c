/*
 * Maps each answer or widget type to its string code and back. getEnum returns null for an unknown
 * code, while getSafeEnum falls back to the NULL constant, so its callers never receive null.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum AmiType implements ValuedEnumeration<AmiType>, Serializable {
  AMIREF("amiRef"), BODY_PICKER("bodyPicker"), BOOL(
      "bool"), CHECKBOX(
          "checkbox"), CODEABLE("codeable"), DATE(
              "date"), DOCUMENT(
                  "document"), MULTI_SELECTION("multiSelection"), NONE("none"), NOTE(
                      "note"), NUMBER(
                          "number"), ONE_SELECTION("oneSelection"), PICTURE(
                              "picture"), RADIO(
                                  "radio"), RANGE(
                                      "range"), SLIDER(
                                          "slider"), STRING(
                                              "string"), TIMING(
                                                  "timing"), TIME_LIST(
                                                      "timeList"), TIME_UNIT(
                                                          "timeUnit"),
  /**
   * Its code is the empty string, so getEnum("") also resolves to this constant.
   */
  NULL("");

  private static final EnumMap<AmiType> AMI_TYPE_ENUM_MAP = new EnumMap<>(AmiType.class);

  private final String value;

  private AmiType(String value) {
    this.value = value;
  }

  @Override
  public AmiType getEnum(String value) {
    return AMI_TYPE_ENUM_MAP.get(value);

  }

  /**
   * For example, getSafeEnum("bool") gives BOOL, while getSafeEnum("foo") or a null argument gives
   * NULL, since the map holds no such key.
   */
  public AmiType getSafeEnum(String value) {
    AmiType result = getEnum(value);
    if (result != null) {
      return result;
    } else {
      return NULL;
    }
  }

  @Override
  public String getValue() {
    return value;
  }
}
