/*
 * Holds an enrollment request body: patient, enroller and institution details, the consent date as
 * unparsed text, flags and tags, with Lombok-generated accessors.
 */
package com.mirovan.server.api.dto.webapp;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class EortcEnrollRequestDTO implements Serializable {

	private String patientFirstName;
	private String patientLastName;
	private String patientEmail;
	private String enrollerInstitutionTag;
	private String enrollerId;
	private String institutionNumber;
	private String institutionId;
	private String consentDate;
	private String patientLanguage;
	private String registrarType;
	private boolean bypassMailCheck;
	/**
	 * Lombok drops the "is" prefix from these boolean accessors, so without this annotation
	 * Jackson would use the key "tester"; the same holds for isInvestigator.
	 */
	@JsonProperty("isTester")
	private boolean isTester;
	@JsonProperty("isInvestigator")
	private boolean isInvestigator;
	private List<String> tags;

}
