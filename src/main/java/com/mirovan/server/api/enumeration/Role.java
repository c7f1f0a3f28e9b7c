/*
 * Lists user roles with their stored strings. The deprecated OLD_* constants carry bare strings
 * such as "ADMIN", while the current ones begin with the "role." prefix that getRolePrefix
 * exposes. Strings are mapped back to constants through a static map built from Role.class.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum Role implements ValuedEnumeration<Role>,Serializable {
	/**
	 * The deprecated constants stay so that stored bare strings can still be read; their strings
	 * do not start with "role.".
	 */
	@Deprecated
	OLD_REGISTRAR("REGISTRAR"),
	@Deprecated
	OLD_NEWS_PUBLISHER("NEWS_PUBLISHER"),
	@Deprecated
	OLD_ADS_PUBLISHER("ADS_PUBLISHER"),
	@Deprecated
	OLD_ADMIN("ADMIN"),
	@Deprecated
	OLD_TESTER("TESTER"),
	@Deprecated
	OLD_DEMO("DEMO"),
	@Deprecated
	OLD_PARTNER("PARTNER"),
	@Deprecated
	OLD_RECRUITER("RECRUITER"),
	
	REGISTRAR("role.registrar"),
	ADMIN("role.admin"),
	TESTER("role.tester"),
	DEMO("role.demo"),
	PARTNER("role.partner"),
	RECRUITER("role.recruiter"),
	/**
	 * The longer strings keep the "role." prefix followed by a dotted qualifier.
	 */
	EORTC("role.data_collector.form.org.eortc.eortc_1514"),
	EORTC_ENROLLER("role.subject_enroller.form.org.eortc.eortc_1514"),
	BEECH_COVID19_PI("role.partnerscenario.com.beechtreelabs.covid19.pi"),
	BEECH_COVID19_ENROLLER("role.partnerscenario.com.beechtreelabs.covid19"),
	VORSO_ENROLLER("role.partnerscenario.net.vorso.migraine");
	
	private static final String ROLE_PREFIX = "role.";

	
  private final String value;

  private Role(String value) {
    this.value = value;
  }

	@Override
	public String getValue() {
		return value;
	}
	
	/**
	 * Unlike the other enums, the class literal is passed directly, through a raw cast.
	 */
	@SuppressWarnings("serial")
	private static final EnumMap<Role> ROLES_MAP = new EnumMap<Role>((Class) Role.class);


	@Override
	public Role getEnum(String value) {
		return ROLES_MAP.get(value);
	}

  /**
   * Strings of the OLD_* constants do not begin with this prefix, so a prefix test separates them
   * from the current roles.
   */
  public static String getRolePrefix() {
    return ROLE_PREFIX;
  }
}
