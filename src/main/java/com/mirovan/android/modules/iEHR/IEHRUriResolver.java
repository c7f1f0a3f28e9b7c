/*
 * Resolves a URI to a readable stream, checking an in-memory document map before going to the URI
 * itself. The map is keyed by the URI's string form. A hit with content yields an in-memory stream
 * flagged as base64 encoded. A hit without content raises an IOException with the document's
 * stored error. A miss falls back to opening the URI as a URL with the flag cleared, and a null
 * URI resolves to null.
 */
package com.mirovan.android.modules.iEHR;

import androidx.annotation.Nullable;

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

/**
 * Lombok generates the constructor taking documentMap, plus getters, equals, hashCode and
 * toString.
 */
@Data
public class IEHRUriResolver implements UriResolver {


    /**
     * May be null, in which case every URI is treated as a miss.
     */
    private final Map<String, HealthData.Document> documentMap;


    @Nullable
    @Override
    public UriStream resolveUri(@Nullable URI uri) throws IOException {

        if (uri == null) {
            return null;
        } else {
            HealthData.Document document = documentMap != null ? documentMap.get(uri.toString()) : null;

            if (document == null) {
                // toURL throws for a relative URI; the connection itself is opened only when
                // getInputStream is called.
                return new UriStreamImpl(uri.toURL(),false);
            } else {
                String content = document.getContent();
                if (content!= null) {
                    return new ContentStreamImpl(content,true);
                } else {
                    String exceptionMessage = document.getExceptionMessage();

                    // A document with neither content nor an error is still a failure, so a
                    // generic message is used.
                    if (exceptionMessage == null) {
                        throw new IOException("Document without data and without exception");
                    } else {
                        throw new IOException(exceptionMessage);
                    }
                }
            }
        }
    }


    @Data
    private static final class UriStreamImpl implements UriStream {

        @Nullable
        private final URL url;

        private final boolean base64Encoded;


        @Nullable
        @Override
        public InputStream getInputStream() throws IOException {

            if (url != null) {
                return url.openStream();
            } else {
                return null;
            }
        }

    }


    @Data
    private static final class ContentStreamImpl implements UriStream {

        @Nullable
        private final String content;

        private final boolean base64Encoded;


        @Nullable
        @Override
        public InputStream getInputStream() throws IOException {

            if (content != null) {
                // The content string is handed over as its UTF-8 bytes with no decoding done here.
                return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
            } else {
                return null;
            }
        }

    }
}
