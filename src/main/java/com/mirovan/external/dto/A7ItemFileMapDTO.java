/*
 * Lombok data holder that pairs a list of A7 item DTOs with a string-to-string file map, with
 * no-arg and all-args constructors.
 */
package com.mirovan.external.dto;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class A7ItemFileMapDTO {
    private List<A7ItemDTO> a7ItemDTO;
    private Map<String, String> fileMap;
}
