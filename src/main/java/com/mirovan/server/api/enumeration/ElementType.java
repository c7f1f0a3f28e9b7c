/*
 * Maps each element kind to its string code and back, with getSafeEnum turning an unknown code
 * into UNKNOWN, whose code is the empty string.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum ElementType implements Serializable, ValuedEnumeration<ElementType> {
  AMI("ami"), AMIREF("amiref"), BUTTON(
      "button"), LABEL("label"), QUALIFIER("qualifier"), TAG("tag"), UNKNOWN("");

  private static final EnumMap<ElementType> ELEMENT_TYPE_ENUM_MAP = new EnumMap<>(
      ElementType.class);

  private final String value;

  private ElementType(String value) {
    this.value = value;
  }

  @Override
  public ElementType getEnum(String value) {
    return ELEMENT_TYPE_ENUM_MAP.get(value);
  }

  /**
   * For example, getSafeEnum("tag") gives TAG, and getSafeEnum("x") gives UNKNOWN.
   */
  public ElementType getSafeEnum(String value) {
    ElementType result = getEnum(value);
    if (result != null) {
      return result;
    } else {
      return UNKNOWN;
    }
  }

  @Override
  public String getValue() {
    return value;
  }
}
