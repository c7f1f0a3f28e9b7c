/*
 * Admin user data with no fields beyond those it inherits.
 */
package com.mirovan.server.api.dto.webapp.admin;

public class AdminAuthenticatedUserDTO extends AdminUserDTO {

}
