/*
 * Lombok-generated pair of previous and new email addresses.
 */
package com.mirovan.server.api.dto.webapp.admin;

import lombok.Data;

@Data
public class AdminUserChangeEmailDTO {

	private String previousEmail;

	private String newEmail;
}
