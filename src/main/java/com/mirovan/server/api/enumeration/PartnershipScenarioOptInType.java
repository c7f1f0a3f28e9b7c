/*
 * Lists the ways a partnership scenario can opt a user in, and maps strings back to constants
 * through a static lookup.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum PartnershipScenarioOptInType implements ValuedEnumeration<PartnershipScenarioOptInType>,Serializable {
	/**
	 * These strings do not follow the constant names; for example, E_CONSENT carries "e-consent".
	 */
	CODE_SCAN("codeScan"),
	E_CONSENT("e-consent"),
	EXTERNAL_AUTHENTICATION("externalAuthentication");

	/**
	 * It can be declared before the value field because the constants already exist when it is
	 * initialized.
	 */
	@SuppressWarnings({ "serial", "rawtypes" })
	private static final EnumMap<PartnershipScenarioOptInType> TYPES_MAP = new EnumMap<PartnershipScenarioOptInType>(
			(Class<PartnershipScenarioOptInType>) values().getClass().getComponentType());

	private String value;

	private PartnershipScenarioOptInType(String value) {
	    this.value = value;
	}

	@Override
	public String getValue() {
		return this.value;
	}

	@Override
	public PartnershipScenarioOptInType getEnum(String value) {
		return TYPES_MAP.get(value);
	}
}
