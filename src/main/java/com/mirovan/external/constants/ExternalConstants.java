package com.mirovan.external.constants;

/**
 * General constants shared by various external components.
 */
public interface ExternalConstants {
    String NAMESPACE_SEPARATOR = ":";

    /**
     * Each timeout is 10 * 1000 = 10000, ten seconds when read as milliseconds.
     */
    int CONNECT_TIMEOUT = 10 * 1000;
    int CONNECTION_REQUEST_TIMEOUT = 10 * 1000;
    int SOCKET_TIMEOUT = 10 * 1000;
}
