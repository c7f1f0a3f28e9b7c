/*
 * Holds one key/value pair belonging to a notification, each pair with its own random id,
 * documented for Swagger.
 */
package com.mirovan.server.api.dto.mobile.notification;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.UUID;

@Schema(description = "The property of a notification")
public class NotificationPropertyDTO {
  /**
   * Both constructors keep this random UUID, so each property gets a distinct id unless setUuid
   * overrides it.
   */
  private String uuid = UUID.randomUUID().toString();
  private String key;
  private String value;

  public void setKey(String key) {
    this.key = key;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public NotificationPropertyDTO() {
  }

  /**
   * Sets only key and value; the uuid still comes from the field initializer.
   */
  public NotificationPropertyDTO(String key, String value) {
    this.key = key;
    this.value = value;
  }

  @Schema(description = "the uuid of the device property")
  public String getUuid() {
    return this.uuid;
  }

  @Schema(description = "the key of the device property")
  public String getKey() {
    return this.key;
  }

  @Schema(description = "the value of the device property")
  public String getValue() {
    return this.value;
  }
}
