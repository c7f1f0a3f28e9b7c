/*
 * Carries a single country code, with Lombok-generated accessors and an all-arguments constructor.
 */
package com.mirovan.server.api.dto.mobile;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class CountryReadDTO {

    private String code;

}
