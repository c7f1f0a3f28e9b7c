/*
 * Groups one synchronisation state per SynchroTypeDTO, together with an error string.
 */
package com.mirovan.server.api.dto.mobile.others;

import java.util.HashMap;
import java.util.Map;

public class SynchroBlockerDTO {
  private String jspError;
  /**
   * Keyed by the enum, so there is at most one state for CONTEXT and one for EHR. The setter and
   * the one-argument constructor replace this map with the caller's own map.
   */
  private Map<SynchroTypeDTO, SynchroStateDTO> states = new HashMap<>();

  public void setJspError(String jspError) {
    this.jspError = jspError;
  }

  public void setStates(Map<SynchroTypeDTO, SynchroStateDTO> states) {
    this.states = states;
  }

  public SynchroBlockerDTO() {
  }

  public SynchroBlockerDTO(Map<SynchroTypeDTO, SynchroStateDTO> states) {
    this.states = states;
  }

  public Map<SynchroTypeDTO, SynchroStateDTO> getStates() {
    return this.states;
  }

  public String getJspError() {
    return this.jspError;
  }
}
