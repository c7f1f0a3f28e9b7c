/*
 * Maps marker link kinds to string codes and back. Besides TIMING there is only NULL, whose code
 * is the empty string and which getSafeEnum returns for any code it cannot resolve.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum MarkerLinkType implements ValuedEnumeration<MarkerLinkType>, Serializable {
  TIMING("timing"), NULL("");

  private static final EnumMap<MarkerLinkType> MARKER_LINK_TYPE_ENUM_MAP = new EnumMap<>(
      MarkerLinkType.class);

  private final String value;

  private MarkerLinkType(String value) {
    this.value = value;
  }

  @Override
  public MarkerLinkType getEnum(String value) {
    return MARKER_LINK_TYPE_ENUM_MAP.get(value);
  }

  public MarkerLinkType getSafeEnum(String value) {
    MarkerLinkType result = getEnum(value);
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
