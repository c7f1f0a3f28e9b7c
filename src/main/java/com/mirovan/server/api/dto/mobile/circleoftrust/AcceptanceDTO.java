package com.mirovan.server.api.dto.mobile.circleoftrust;

/**
 * L'acceptation de l'invitation est acceptée, refusée ou non définie.
 *
 */
public enum AcceptanceDTO {

    ACCEPTED,

    REFUSED,

    /**
     * Used when the invitee has given neither answer.
     */
    UNDEFINED
}
