/*
 * Lists the kinds of registrar: patient, doctor and care facility.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum RegistrarType implements Serializable {
	PATIENT,
	DOCTOR,
	CARE_FACILITY
}
