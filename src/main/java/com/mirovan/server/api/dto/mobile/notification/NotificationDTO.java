/*
 * Describes one notification as an id, a creation time and a list of key/value properties. A new
 * instance fills all three fields with defaults, and the setters replace them. Swagger text on
 * each getter documents the fields for the API.
 */
package com.mirovan.server.api.dto.mobile.notification;

import com.mirovan.server.api.dto.AbstractDTO;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@Schema(description = "Content of a FCM notification")
public class NotificationDTO extends AbstractDTO {
  /**
   * Each new instance gets a random UUID string, so two notifications built without setUuid do not
   * share an id.
   */
  private String uuid = UUID.randomUUID().toString();
  /**
   * Stamped with the construction time of the object unless setCreationDate replaces it.
   */
  private Date creationDate = new Date();
  /**
   * Starts empty rather than null. setProperties stores the given list itself, so later changes to
   * that list show through here.
   */
  private List<NotificationPropertyDTO> properties = new ArrayList<>();

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  public void setProperties(List<NotificationPropertyDTO> properties) {
    this.properties = properties;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  @Schema(description = "the notification uuid")
  public String getUuid() {
    return this.uuid;
  }

  @Schema(description = "the notification creation date")
  public Date getCreationDate() {
    return this.creationDate;
  }

  @Schema(description = "the notification properties")
  public List<NotificationPropertyDTO> getProperties() {
    return this.properties;
  }
}
