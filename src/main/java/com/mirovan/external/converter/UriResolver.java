package com.mirovan.external.converter;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 *  Class for resolving a URI.
 */
@FunctionalInterface
public interface UriResolver {

    /**
     * Resolve the given URI. The returned {@link UriStream} must be closed.
     */
    UriStream resolveUri(final URI uri) throws IOException;

    /**
     * A stream containing the content of a URI.
     * It must be closed to clean up any resources held by this stream.
     */
    interface UriStream extends Closeable {
        /**
         * Access the stream.
         */
        InputStream getInputStream() throws IOException;

        /**
         * Check if URI content is base64 encoded.
         */
        boolean isBase64Encoded();

        /**
         * Closing does nothing by default, so implementations holding resources must override it;
         * callers are required to close every stream.
         */
        @Override
        default void close() throws IOException {
        }
    }
}
