/*
 * Maps each input kind to the string code it is stored under, and resolves codes back to constants
 * through a lookup table built from all constants.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum AmiInputType implements ValuedEnumeration<AmiInputType>, Serializable {
  FAT_BUTTON("fatButton"), BUTTON("button"), DATETIME("datetime"), DIALOG(
      "dialog"), MAIL("mail"), PHONE(
          "phone"), PICKER("picker"), STANDARD_CODE_DYNAMIC(
              "standard.code.dynamic.inputType"), TIME("time"), NOYES(
                  "no||yes"), YYYYMMM("yyyyMMM");

  private static final EnumMap<AmiInputType> AMI_INPUT_TYPE_ENUM_MAP = new EnumMap<>(
      AmiInputType.class);

  private final String value;

  private AmiInputType(String value) {
    this.value = value;
  }

  @Override
  public AmiInputType getEnum(String value) {
    // Exact, case-sensitive match on the stored code: getEnum("no||yes") gives NOYES, while an
    // unknown code gives null.
    return AMI_INPUT_TYPE_ENUM_MAP.get(value);
  }

  @Override
  public String getValue() {
    return value;
  }
}
