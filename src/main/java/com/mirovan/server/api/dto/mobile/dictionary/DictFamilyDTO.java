/*
 * Serializable holder for a single key string, with Lombok @Data generating its accessors, equals,
 * hashCode and toString.
 */
package com.mirovan.server.api.dto.mobile.dictionary;

import lombok.Data;

import java.io.Serializable;

@Data
public class DictFamilyDTO implements Serializable {

    private String key;

}
