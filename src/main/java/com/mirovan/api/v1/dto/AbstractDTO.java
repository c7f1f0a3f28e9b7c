/*
 * Base for API data objects, holding a string identifier and a self URI with plain accessors. With
 * XmlAccessType.NONE, JAXB maps only members that carry JAXB annotations. The Schema annotation
 * gives the id field a description in the generated API documentation.
 */
package com.mirovan.api.v1.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * base information for dto
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement
public abstract class AbstractDTO implements Serializable {
    @Schema(description = "the identifier of the resource")
    protected String id;

    protected URI self;


    public void setId(String id) {
        this.id = id;
    }

    public void setSelf(URI self) {
        this.self = self;
    }

    public String getId() {
        return id;
    }

    public URI getSelf() {
        return self;
    }
}
