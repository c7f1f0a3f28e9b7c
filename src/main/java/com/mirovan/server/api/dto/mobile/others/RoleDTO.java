package com.mirovan.server.api.dto.mobile.others;

import lombok.Data;

import java.io.Serializable;

/**
 * A role granted to a registrar.
 */
@Data
public class RoleDTO implements Serializable {

    private String value;
}
