/*
 * Enrollment request with patient details, language, investigator id and diabetes type, all as
 * plain strings; @Data adds accessors, equality and toString.
 */
package com.mirovan.server.api.dto.webapp;

import lombok.Data;

import java.io.Serializable;

@Data
public class SuInLineEnrollRequestDTO implements Serializable {

	protected String patientFirstName;
	protected String patientLastName;
	protected String patientEmail;
	protected String patientLanguage;
	protected String investigatorId;
	protected String diabetesType;

}
