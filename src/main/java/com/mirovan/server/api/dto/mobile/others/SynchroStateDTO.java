/*
 * Records the type of one synchronisation, a success flag and an error text.
 */
package com.mirovan.server.api.dto.mobile.others;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class SynchroStateDTO {

  private String error;
  private SynchroTypeDTO type;
  /**
   * Defaults to true, so a state counts as successful until setStatus(false) is called.
   */
  private boolean status = true;

  public void setError(String error) {
    this.error = error;
  }

  public void setStatus(boolean status) {
    this.status = status;
  }

  public void setType(SynchroTypeDTO type) {
    this.type = type;
  }

  public SynchroTypeDTO getType() {
    return this.type;
  }

  public boolean isStatus() {
    return this.status;
  }

  /**
   * Left out of Jackson JSON output, while type and status are still written.
   */
  @JsonIgnore
  public String getError() {
    return this.error;
  }
}
