/*
 * An immutable result of a registration, holding the external id given back to the caller and a
 * registrarExists flag that @JsonIgnore keeps out of the JSON.
 */
package com.mirovan.api.v1.dto.user;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Value;

@Value
public class ServiceRegistrationResponseDTO {
    @Schema(
            description = "the id of the user in the system you use or that was created randomly",
            required = true
    )
    String externalId;

    @Schema(
            hidden = true
    )
    @JsonIgnore
    boolean registrarExists;
}
