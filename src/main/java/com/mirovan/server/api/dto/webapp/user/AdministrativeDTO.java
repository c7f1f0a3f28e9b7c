/*
 * Carries a person's administrative details (names, professional mail and phone, picture) as a
 * JSON data object. Each exposed getter has an OpenAPI schema description. Plain setters and
 * getters store the values with no checks, so any field may be null, and the id is kept apart from
 * the published fields.
 */
package com.mirovan.server.api.dto.webapp.user;

import com.mirovan.server.api.dto.AbstractDTO;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(description = "Some administrative information")
public class AdministrativeDTO extends AbstractDTO {

  private String firstName;
  /**
   * Marked ignored here and on getId, so Jackson leaves the id out of the JSON it writes; the id
   * can still be set through the overriding setId.
   */
  @JsonIgnore
  protected String id;
  private String lastName;
  private String mailProfessional;
  private String phoneProfessional;
  private String picture;

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  /**
   * Overrides the AbstractDTO accessor so the id is kept in this class's own field.
   */
  @Override
  public void setId(String id) {
    this.id = id;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setMailProfessional(String mailProfessional) {
    this.mailProfessional = mailProfessional;
  }

  public void setPhoneProfessional(String phoneProfessional) {
    this.phoneProfessional = phoneProfessional;
  }

  public void setPicture(String picture) {
    this.picture = picture;
  }

  @JsonIgnore
  @Override
  public String getId() {
    return id;
  }
  
  @Schema(description = "the first name of the person")
  public String getFirstName() {
    return firstName;
  }

  @Schema(description = "the last name of the person")
  public String getLastName() {
    return lastName;
  }

  @Schema(description = "the base64 encoded content of the person picture")
  public String getPicture() {
    return picture;
  }

  @Schema(description = "the professional phone number of the person")
  public String getPhoneProfessional() {
    return phoneProfessional;
  }

  @Schema(description = "the professional email address of the person")
  public String getMailProfessional() {
    return mailProfessional;
  }
}
