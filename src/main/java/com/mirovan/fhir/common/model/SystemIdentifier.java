package com.mirovan.fhir.common.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Contains identification data for a system.
 */
@Data
@AllArgsConstructor
public final class SystemIdentifier {
    private static final char DOUBLE_POINT = ':';
    private static final char SEPARATOR = '\u00a7';

    private final String externalId;

    private final String externalSiteName;

    /**
     * @return the sanitized {@link #externalSiteName}
     * All double point characters are replaced with another separator character.
     */
    public String getSanitizedExternalSiteName() {
        return externalSiteName.replace(DOUBLE_POINT, SEPARATOR);
    }
}
