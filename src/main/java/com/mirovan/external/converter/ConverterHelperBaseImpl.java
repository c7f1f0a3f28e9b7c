/*
 * Holds the converter environment in final fields. Lombok generates the ConverterHelper getters
 * and a builder, and toBuilder lets callers copy an instance with some fields changed.
 */
package com.mirovan.external.converter;

import com.mirovan.external.exception.ErrorHandler;

import lombok.Builder;
import lombok.Data;

@Data
@Builder(toBuilder = true)
public class ConverterHelperBaseImpl implements ConverterHelper {
    private final AmiVersionTableHolder amiVersionTableHolder;
    private final ErrorHandler errorHandler;
    private final IdentifierService identifierService;
    private final UriResolver uriResolver;
    private final String deviceId;
    private final String registrarId;
    private final String sourceDomain;
    private final String destinationRegistrar;
}
