/*
 * Base for API resources carrying an id and a self link; each instance starts with a random UUID
 * string as id, which setId can replace.
 */
package com.mirovan.server.api.dto;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.net.URI;
import java.util.UUID;

@Getter
@Setter
public abstract class AbstractDTO implements Serializable {
    protected String id;
    protected URI self;

    public AbstractDTO() {
        id = UUID.randomUUID().toString();
    }

    /**
     * Documents the id in the generated OpenAPI schema.
     */
    @Schema(description = "the identifier of the resource")
    public String getId() {
        return id;
    }
}
