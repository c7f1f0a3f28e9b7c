/*
 * Carries a destination id and the date of the last upload to it, on top of the fields inherited
 * from IdentifiedDataModelObjectDTO.
 */
package com.mirovan.server.api.dto.mobile.ehr.synchro.line;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;

import java.util.Date;

public class DeviceSynchroLineDTO extends IdentifiedDataModelObjectDTO {
  private String destinationId;
  private Date lastUploadDate;

  public void setDestinationId(String destinationId) {
    this.destinationId = destinationId;
  }

  public void setLastUploadDate(Date lastUploadDate) {
    this.lastUploadDate = lastUploadDate;
  }

  public DeviceSynchroLineDTO() {
  }

  /**
   * The two-argument constructor sets only the two local fields and passes nothing to the
   * superclass, so any inherited value must come from its setters.
   */
  public DeviceSynchroLineDTO(String destinationId, Date lastUploadDate) {
    this.destinationId = destinationId;
    this.lastUploadDate = lastUploadDate;
  }

  public String getDestinationId() {
    return this.destinationId;
  }

  public Date getLastUploadDate() {
    return this.lastUploadDate;
  }
}
