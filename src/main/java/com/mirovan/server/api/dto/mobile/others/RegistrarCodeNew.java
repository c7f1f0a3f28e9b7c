/*
 * Lists registration outcomes whose string value equals the constant's own name, and adds
 * PRE_REGISTRAR_EMAIL. getEnum maps a value string back to its constant through a shared lookup
 * table, following the ValuedEnumeration contract.
 */
package com.mirovan.server.api.dto.mobile.others;

import com.mirovan.server.api.enumeration.EnumMap;
import com.mirovan.server.api.enumeration.ValuedEnumeration;

public enum RegistrarCodeNew implements ValuedEnumeration<RegistrarCodeNew> {
  //status code
  REGISTER_OK("REGISTER_OK"),
  LOGIN_EMPTY("LOGIN_EMPTY"),
  PASSWORD_EMPTY("PASSWORD_EMPTY"),
  TOO_SHORT_LOGIN("TOO_SHORT_LOGIN"),
  LOGIN_EXISTS("LOGIN_EXISTS"),
  TOO_SHORT_PASSWORD("TOO_SHORT_PASSWORD"),
  MALFORMED_EMAIL("MALFORMED_EMAIL"),
  PRE_REGISTRAR_EMAIL("PRE_REGISTRAR_EMAIL"),
  UNKNOWN_ERROR("UNKNOWN_ERROR");

  /**
   * Static, so one table serves all constants. As a static field of an enum, it is created only
   * after every constant exists.
   */
  private static final EnumMap<RegistrarCodeNew> CODE_MAP = new EnumMap<RegistrarCodeNew>(RegistrarCodeNew.class);

  private final String value;

  private RegistrarCodeNew(String value) {
    this.value = value;
  }

  @Override
  public String getValue() {
    return value;
  }

  /**
   * An instance method, so a caller needs one constant to look up another, for example
   * REGISTER_OK.getEnum("LOGIN_EXISTS").
   */
  @Override
  public RegistrarCodeNew getEnum(String code) {
    return CODE_MAP.get(code);
  }
}
