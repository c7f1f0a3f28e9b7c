package com.mirovan.server.api.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * Tracking fields of an entity as the server sends them back. Every field stays null until set.
 */
@Getter
@Setter
@ToString
public abstract class AbstractReadDTO implements Serializable {
    protected String uuid;
    protected Date creationDate;
    protected String creatorId;
    protected Date modificationDate;
    protected String modificatorId;
    protected Date invalidationDate;
    protected String invalidatorId;
    protected String deviceCreatorId;
    protected String deviceModificatorId;
}
