/*
 * Carries one A7 item as a plain bean with Lombok getters, setters, a builder and both full and
 * empty constructors.
 */
package com.mirovan.api.v1.dto.a7items;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder(toBuilder = true)
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class A7ItemDTO {

    private String id;

    private Date creationDate;

    private String creatorDeviceId;

    private String creatorRegistrarId;

    private String type;

    private String key;

    private String value;

    private Integer version;

    private String multiId;

    private String parentId;

    private String originalParentId;

    /**
     * Fills only key, value and creationDate, stamping the date at construction; every other field
     * stays null.
     */
    public A7ItemDTO(String key, String value) {
        this.key = key;
        this.value = value;
        this.creationDate = new Date();
    }
}
