package com.mirovan.android.library.network.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpEncodingUtils {

    private HttpEncodingUtils() {
    }

    /**
     * Encodes like JavaScript's encodeURIComponent: UTF-8 percent-encoding, a space becomes "%20",
     * and letters, digits and - _ . ! ~ * ' ( ) stay as they are. Null stays null.
     */
    public static String encodeURIComponent(String component) {
        if (component == null) {
            return null;
        }
        try {
            return URLEncoder.encode(component, "UTF-8")
                    .replace("+", "%20")
                    .replace("%21", "!")
                    .replace("%27", "'")
                    .replace("%28", "(")
                    .replace("%29", ")")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("UTF-8 is not supported", e);
        }
    }
}
