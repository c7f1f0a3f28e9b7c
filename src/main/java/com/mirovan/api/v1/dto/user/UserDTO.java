/*
 * Describes a user on top of TrackingDTO's fields, with administrative details, a type and a list
 * of doctor functions. Lombok generates a getter and setter for each of these three fields.
 */
package com.mirovan.api.v1.dto.user;

import com.mirovan.server.api.dto.webapp.user.AdministrativeDTO;
import com.mirovan.api.v1.dto.TrackingDTO;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Schema(description = "An Andaman7 user")
public class UserDTO extends TrackingDTO {

  @Schema(description = "the administrative information of the user")
  protected AdministrativeDTO administrative;

  /**
   * Kept as plain text, so the allowableValues list only documents PATIENT and DOCTOR and does not
   * enforce them.
   */
  @Schema(allowableValues = "PATIENT,DOCTOR", description = "the type of user")
  protected String type;

  /**
   * Starts as an empty list, so the getter does not return null unless the setter is given null.
   */
  @Schema(description = "the doctor functions")
  protected List<String> doctorFunctions = new ArrayList<>();
}
