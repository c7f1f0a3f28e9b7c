package com.mirovan.external.converter;

import com.mirovan.external.exception.ErrorHandler;

/**
 * A helper for converters giving access to data about the environment, like AMI versions, identifiers and the
 * device and registrar IDs.
 */
public interface ConverterHelper {
    AmiVersionTableHolder getAmiVersionTableHolder();

    ErrorHandler getErrorHandler();

    IdentifierService getIdentifierService();

    String getDeviceId();

    String getRegistrarId();

    /**
     * Must not be empty for AmiCreatorImpl, which prefixes namespace entry values and qualifier
     * IDs with it.
     */
    String getSourceDomain();

    String getDestinationRegistrar();

    UriResolver getUriResolver();
}
