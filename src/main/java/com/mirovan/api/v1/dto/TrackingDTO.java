/*
 * Lombok's @Getter and @Setter add public accessors for the six protected fields, which subclasses
 * may also reach directly. Each date pairs with the identifier of whoever made that change.
 */
package com.mirovan.api.v1.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Base of the resources that keep when and by whom they were created, modified and invalidated.
 */
@Getter
@Setter
public abstract class TrackingDTO extends AbstractDTO {

    @Schema(description = "the date of creation")
    protected Date creationDate;

    @Schema(description = "the identifier of the creator")
    protected String creatorId;

    @Schema(description = "the date of last modification")
    protected Date modificationDate;

    @Schema(description = "the identifier of the last modifier")
    protected String modificatorId;

    /**
     * Nothing here ties a date to its identifier, so either one may be set or left null on its
     * own.
     */
    @Schema(description = "the date of invalidation")
    protected Date invalidationDate;

    @Schema(description = "the identifier of the invalidator")
    protected String invalidatorId;
}
