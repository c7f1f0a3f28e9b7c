/*
 * Lombok @Data generates accessors, equals, hashCode and toString for both fields.
 */
package com.mirovan.server.api.dto.webapp.admin;

import lombok.Data;

@Data
public class AdminRadDTO {

	private String value;

	private String tamiId;
}
