/*
 * Resolves a URI to a stream source. It first looks for a document in an in-memory map keyed by
 * the URI's string form, and if none is found it opens the URI as a URL. A mapped document with
 * content is served as UTF-8 bytes and flagged as base64-encoded. A mapped document without
 * content becomes an IOException carrying its stored message.
 */
package com.mirovan.android.fhir;

import com.mirovan.external.converter.UriResolver;
import com.mirovan.fhir.v4.model.HealthData;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import lombok.Data;
import lombok.Value;

@Data
public class UriResolverImpl implements UriResolver {

    private final Map<String, HealthData.Document> documentMap;


    /**
     * A null URI returns null instead of throwing. The lookup uses id.toString(), so map keys must
     * match that exact string.
     */
    public UriStream resolveUri(URI id) throws IOException {
        if (id == null) {
            return null;
        }
        HealthData.Document doc;
        if (documentMap != null) {
            doc = documentMap.get(id.toString());
        } else {
            doc = null;
        }
        if (doc == null) {
            // id.toURL() throws for a relative URI or an unknown scheme. No connection is opened
            // until getInputStream is called.
            return new UriStreamImpl(id.toURL(), false);
        }
        String data = doc.getContent();
        if (data != null) {
            return new ContentStreamImpl(data, true);
        }
        // A document with neither content nor an exception message still fails, with a fixed
        // message.
        String exception = doc.getExceptionMessage();
        if (exception == null) {
            throw new IOException("Document without data and without exception");
        }
        throw new IOException(exception);
    }


    @Value
    private static class UriStreamImpl implements UriStream {

        URL url;
        boolean base64Encoded;


        /**
         * Opens a new connection on every call, so each caller must close the stream it receives.
         */
        public InputStream getInputStream() throws IOException {
            InputStream stream;
            if (url != null) {
                stream = url.openStream();
            } else {
                stream = null;
            }
            return stream;
        }
    }

    @Value
    private static class ContentStreamImpl implements UriStream {

        String content;
        boolean base64Encoded;


        /**
         * Builds a fresh stream from the same string on each call, so the content can be read more
         * than once.
         */
        public InputStream getInputStream() throws IOException {
            InputStream stream;
            if (content != null) {
                stream = new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
            } else {
                stream = null;
            }
            return stream;
        }
    }

}
