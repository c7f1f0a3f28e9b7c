package com.mirovan.server.api.dto.mobile.report;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;
import java.util.Map;

/**
 * One value put in a report, with the values of its qualifiers by qualifier id.
 */
@Getter
@Setter
@NoArgsConstructor
public class ReportDataValueDTO implements Serializable {

    private String value;
    private Map<String, String> qualifiers;
}
