/*
 * Describes a language by its code and display name, plus an activated flag, alongside the fields
 * inherited from IdentifiedDataModelObjectDTO.
 */
package com.mirovan.server.api.dto.mobile.others;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;

public class LanguageDTO extends IdentifiedDataModelObjectDTO {
  /**
   * A primitive boolean, so it is false after either constructor until setActivated(true) is
   * called.
   */
  private boolean activated;
  private String languageName;
  private String languageCode;

  public void setActivated(boolean activated) {
    this.activated = activated;
  }

  public void setLanguageCode(String languageCode) {
    this.languageCode = languageCode;
  }

  public void setLanguageName(String languageName) {
    this.languageName = languageName;
  }

  public LanguageDTO() {
  }

  public String getLanguageCode() {
    return this.languageCode;
  }

  public String getLanguageName() {
    return this.languageName;
  }

  public boolean isActivated() {
    return this.activated;
  }

  /**
   * Sets only the code, so languageName stays null and activated stays false.
   */
  public LanguageDTO(String languageCode) {
    this.languageCode = languageCode;
  }
}
