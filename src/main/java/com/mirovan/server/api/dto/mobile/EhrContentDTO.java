/*
 * Mutable holder pairing a content key with a type string, with Lombok-generated accessors.
 */
package com.mirovan.server.api.dto.mobile;

import lombok.Data;

@Data
public class EhrContentDTO {

    private String key;

    private String type;

}
