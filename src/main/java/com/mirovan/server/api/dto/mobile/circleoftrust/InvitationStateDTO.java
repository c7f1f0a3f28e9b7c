/*
 * Lists the four states an invitation can be in: accepted, waiting, ignored or blocked.
 */
package com.mirovan.server.api.dto.mobile.circleoftrust;

public enum InvitationStateDTO {
    ACCEPTED,
    WAITING,
    IGNORED,
    BLOCKED
}
