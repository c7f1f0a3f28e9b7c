/*
 * Holds one synchronisation line: the registrar and destination it targets, an amiContainerId, a
 * rule id, the last upload date and the id of a device synchro line. It is a plain mutable bean
 * that adds these fields to those inherited from IdentifiedDataModelObjectDTO. Nothing is checked
 * or derived, so callers set every field themselves, either through the six-argument constructor
 * or the setters.
 */
package com.mirovan.server.api.dto.mobile.ehr.synchro.line;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;

import java.util.Date;

public class PerEhrDeviceSynchroLineDTO extends IdentifiedDataModelObjectDTO {
  private String destinationRegistrarId;
  private String destinationId;
  private String amiContainerId;
  private Date lastUploadDate;
  private String ruleId;
  /**
   * A plain String id rather than a DeviceSynchroLineDTO reference, so nothing in this class
   * checks that it names an existing line.
   */
  private String deviceSynchroLineId;

  public void setAmiContainerId(String amiContainerId) {
    this.amiContainerId = amiContainerId;
  }

  public void setDestinationId(String destinationId) {
    this.destinationId = destinationId;
  }

  public void setDestinationRegistrarId(String destinationRegistrarId) {
    this.destinationRegistrarId = destinationRegistrarId;
  }

  public void setDeviceSynchroLineId(String deviceSynchroLineId) {
    this.deviceSynchroLineId = deviceSynchroLineId;
  }

  public void setLastUploadDate(Date lastUploadDate) {
    this.lastUploadDate = lastUploadDate;
  }

  public void setRuleId(String ruleId) {
    this.ruleId = ruleId;
  }

  public PerEhrDeviceSynchroLineDTO() {
  }

  /**
   * Five of the six arguments are Strings, so swapping two ids still compiles. The order is
   * registrar, destination, container, date, rule, then device line.
   */
  public PerEhrDeviceSynchroLineDTO(String destinationRegistrarId, String destinationId, String amiContainerId, Date lastUploadDate, String ruleId, String deviceSynchroLineId) {
    this.destinationRegistrarId = destinationRegistrarId;
    this.destinationId = destinationId;
    this.amiContainerId = amiContainerId;
    this.lastUploadDate = lastUploadDate;
    this.ruleId = ruleId;
    this.deviceSynchroLineId = deviceSynchroLineId;
  }

  public String getDestinationRegistrarId() {
    return this.destinationRegistrarId;
  }

  public String getDestinationId() {
    return this.destinationId;
  }

  public String getAmiContainerId() {
    return this.amiContainerId;
  }

  public Date getLastUploadDate() {
    return this.lastUploadDate;
  }

  public String getRuleId() {
    return this.ruleId;
  }

  public String getDeviceSynchroLineId() {
    return this.deviceSynchroLineId;
  }
}
