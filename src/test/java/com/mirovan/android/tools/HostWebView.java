package com.mirovan.android.tools;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stands in for the host's web engine, which the Robolectric device lacks: as a device's web view does, the page a
 * WebView is given is fetched from its server (no page is rendered). Named in robolectric.properties.
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        try (InputStream page = new URL(url).openStream()) {
            page.readAllBytes();
        } catch (IOException e) {
            // a data: URL or an unreachable page: a device shows it or its error page, nothing reaches a server
        }
    }
}
