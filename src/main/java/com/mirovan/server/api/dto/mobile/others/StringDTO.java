package com.mirovan.server.api.dto.mobile.others;

import lombok.Data;

import java.io.Serializable;

/**
 * A single string, wrapped so that it travels as a JSON object.
 */
@Data
public class StringDTO implements Serializable {

    private String value;
}
