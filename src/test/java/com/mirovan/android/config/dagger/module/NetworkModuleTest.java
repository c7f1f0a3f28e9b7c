/*
 * Checks the HTTP client and the WebView certificate checker that NetworkModule builds while
 * SDK_INT reads as API 21. The first test starts Backend over TLS and expects a 200 JSON array
 * from /context/languages. It then restarts Backend with the certificate from untrusted.p12 and
 * expects the handshake to fail. The second test loads certificates from PKCS12 files and feeds
 * SslErrors to the Certificater. It checks which combinations of certificate and error kind are
 * accepted, including by a checker built at the real SDK level. onLollipop swaps the static
 * SDK_INT only while each provider call runs.
 */
package com.mirovan.android.config.dagger.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;

import com.mirovan.android.R;
import com.mirovan.android.common.FirebaseInterceptor;
import com.mirovan.android.common.Logger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.concurrent.Callable;

import javax.net.ssl.SSLHandshakeException;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's clients trust the bundled CA (res/raw/all_andaman7_com) on the devices NetworkModule gives it to,
 * those below API 22; the backend stand-in serves HTTPS with a certificate signed by that CA.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The port comes from the app's own resources, so the URLs below reach the port the app is
     * configured for.
     */
    private final int port = app.getResources().getInteger(R.integer.server_config_port);
    private final Logger logger = new Logger(app);

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void theAppsClientTrustsTheStandInSignedByTheBundledCaAndRefusesAnotherCertificate() throws Exception {
        Backend.start(port, Backend.serverTls());
        // Only construction runs at API 21; the returned client is then used at the real SDK level
        // and keeps the trust setup it was built with.
        OkHttpClient client = onLollipop(() -> new NetworkModule().providesHttpClient(app, new NetworkModule().chuckInterceptor(app), logger, new FirebaseInterceptor(logger)));
        try (Response response = client.newCall(new Request.Builder().url("https://127.0.0.1:" + port + "/context/languages").build()).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().startsWith("["));
        }

        Backend.stop();
        Backend.start(port, Backend.tls(getClass().getResourceAsStream("/untrusted.p12"), "backend"));
        // Connections pooled to the first server are dropped, so the next call makes a fresh TLS
        // handshake against the new certificate instead of reusing an open connection.
        client.connectionPool().evictAll();
        try {
            // close() releases the response if the call does get through, before fail reports the
            // accepted certificate.
            client.newCall(new Request.Builder().url("https://127.0.0.1:" + port + "/context/languages").build()).execute().close();
            fail("a certificate not signed by the bundled CA was accepted");
        } catch (SSLHandshakeException expected) {
            // refused by the app's trust manager
        }
    }

    @Test
    public void theWebViewCertificaterAcceptsOnlyUntrustedErrorsOfCertificatesSignedByTheBundledCa() throws Exception {
        // Built at API 21, like the client above, so this checker is the one that carries the
        // bundled CA.
        Certificater certificater = onLollipop(() -> new NetworkModule().providesCertificater(app, logger));
        SslCertificate standIn = new SslCertificate(certificate(java.nio.file.Files.newInputStream(java.nio.file.Paths.get("stubs", "backend", "server.p12"))));
        SslCertificate other = new SslCertificate(certificate(getClass().getResourceAsStream("/untrusted.p12")));
        String url = "https://127.0.0.1:" + port + "/";

        assertTrue(certificater.verify(logger, new SslError(SslError.SSL_UNTRUSTED, standIn, url)));
        assertFalse(certificater.verify(logger, new SslError(SslError.SSL_UNTRUSTED, other, url)));
        // Even the accepted certificate is refused with an expired error, so acceptance depends on
        // the error kind as well as on the certificate.
        assertFalse(certificater.verify(logger, new SslError(SslError.SSL_EXPIRED, standIn, url)));
        // From API 22 on the app keeps the platform's trust: every SSL error is refused.
        assertFalse(new NetworkModule().providesCertificater(app, logger).verify(logger, new SslError(SslError.SSL_UNTRUSTED, standIn, url)));
    }

    /** Runs the module's code as on an API 21 device, the last one NetworkModule gives the bundled CA to. */
    private static <T> T onLollipop(Callable<T> code) throws Exception {
        // The real level is saved and restored in finally, so an exception from the code does not
        // leave the rest of the test running at API 21.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        try {
            return code.call();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private static X509Certificate certificate(InputStream pkcs12) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = pkcs12) {
            // The try-with-resources closes the stream after loading; both PKCS12 files used here
            // open with the same password.
            keyStore.load(in, "backend".toCharArray());
        }
        // KeyStore.getCertificate gives null when no entry has this alias.
        return (X509Certificate) keyStore.getCertificate("backend");
    }
}
