/*
 * Drives the app's Logger and then reads back what Crashlytics wrote into its open-session files.
 * Event files provide the recorded non-fatals, and userlog files provide the breadcrumbs. Because
 * the writing happens on a worker, recorded polls until a matching exception appears. Each test
 * tags its texts with a random UUID, so leftovers from other tests or earlier sessions in the same
 * folders can't match. A separate test builds the app's HTTP client with a proxy Logger and checks
 * the single server_connection event it logs.
 */
package com.mirovan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.FirebaseApp;
import com.mirovan.android.common.FirebaseInterceptor;
import com.mirovan.android.common.Logger;
import com.mirovan.android.config.dagger.module.NetworkModule;
import com.mirovan.android.library.core.util.ExceptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * What the app's Logger (the one MainApplication is injected with) hands to Firebase Crashlytics, read back from
 * the report files Crashlytics writes: recorded non-fatals (app.execution.exception of each event) and breadcrumbs
 * (the session's log); the analytics events the app builds (Facebook's app events are read from the SDK's debug log).
 */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    /**
     * The instance the application already holds, so the test exercises its real Firebase wiring.
     */
    private final Logger logger = (Logger) MainApplication.getInstance().logger;

    @Test
    public void aLoggedErrorReachesCrashlyticsAsANonFatalAfterTheUserStateBreadcrumbs() throws Exception {
        String id = UUID.randomUUID().toString();
        logger.setUserEmail(id + "@example.org");

        logger.logError("Sync failed", new IllegalStateException("boom " + id), "SyncTag");

        JsonNode exception = recorded(id);
        assertEquals("java.lang.IllegalStateException", exception.path("type").asText());
        String log = breadcrumbs();
        // The breadcrumb stores the email with "@" written as "[at]".
        assertTrue(log, log.contains("REGISTRAR_EMAIL=[" + id + "[at]example.org]"));
        // (?s) lets .* span line breaks, and the parentheses after the tag may hold any text
        // without a closing bracket.
        assertTrue(log, log.matches("(?s).*\\[ERROR@SyncTag \\([^)]+\\)]: Sync failed.*"));
    }

    @Test
    public void errorsReportTheCauseOfAWrapperOrAFlowExceptionAndUnreportedWarningsOnlyLeaveBreadcrumbs() throws Exception {
        String id = UUID.randomUUID().toString();

        // Three levels of cause: wrapper, then middle, then root. The recorded type is the
        // innermost IOException, not the wrapper.
        logger.logError("wrapped " + id, new ExceptionUtils.WrappedAndamanException("wrapper " + id,
                new RuntimeException("middle", new IOException("root " + id))), "Tag");
        assertEquals("java.io.IOException", recorded("root " + id).path("type").asText());

        logger.logError("no throwable " + id, null, "Tag");
        // When no throwable is given, an IllegalFlowException is recorded in its place.
        assertEquals("com.mirovan.utils.exception.IllegalFlowException", recorded("no throwable " + id).path("type").asText());

        // false keeps this warning out of the non-fatals. The breadcrumb checked below is its only
        // trace.
        logger.logWarning("warned " + id, new IllegalArgumentException("bad " + id), false, "Tag");
        // 1500 ms exceeds the 1000 ms maximum, so a breadcrumb is expected.
        logger.logDateDifference(1500, 1000, "sync " + id, LoggingTest.class);
        // 500 ms is under the maximum, so no trace is expected.
        logger.logDateDifference(500, 1000, "fast " + id, LoggingTest.class);
        logger.logWarning("reported " + id, new IllegalArgumentException("reported " + id), true, "Tag");
        // Waiting for this later report gives the worker time to write anything the earlier calls
        // recorded, before the loop checks that nothing was.
        recorded("reported " + id);
        for (JsonNode exception : exceptions()) {
            String reason = exception.path("reason").asText();
            assertFalse(reason, reason.contains("bad " + id) || reason.contains("sync " + id) || reason.contains("wrapper " + id));
        }
        String log = breadcrumbs();
        assertTrue(log, log.contains("[Tag]: (Not Reported Non Fatal) warned " + id + " - bad " + id));
        assertTrue(log, log.contains("sync " + id + " (1500ms vs max expected 1000ms)."));
        assertFalse(log, log.contains("fast " + id));
    }

    @Test
    public void aNewRecordIsAlsoCountedAsAFacebookAppEvent() {
        // App events go to the debug log only while debugging is on with the APP_EVENTS behaviour,
        // and the finally block turns debugging off even if the call throws.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        try {
            logger.logCreateRecordEvent();
        } finally {
            FacebookSdk.setIsDebugEnabled(false);
        }

        // Robolectric's ShadowLog keeps the Log output, and the SDK's line carries the event name
        // in JSON.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Created app event") && log.msg.contains("\"_eventName\":\"create_record\"")));
    }

    @Test
    public void everyServerCallOfTheAppsClientIsLoggedAsAServerConnectionEventWithItsStatus() throws Exception {
        // The port the app is configured for, so the backend and the request meet on it.
        int port = MainApplication.getInstance().getResources().getInteger(R.integer.server_config_port);
        List<Object[]> events = new ArrayList<>();
        // Only logCustomEvent calls are kept, as an array of their arguments. Every other Logger
        // call returns null and is dropped.
        com.mirovan.android.library.core.log.Logger recorder = (com.mirovan.android.library.core.log.Logger) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{com.mirovan.android.library.core.log.Logger.class}, (proxy, method, args) -> {
                    if (method.getName().equals("logCustomEvent")) events.add(args);
                    return null;
                });
        NetworkModule module = new NetworkModule();
        // The client is built with the same interceptors the app's module provides, with the proxy
        // recording in place of the app's logger.
        OkHttpClient client = module.providesHttpClient(MainApplication.getInstance(), module.chuckInterceptor(MainApplication.getInstance()), recorder, new FirebaseInterceptor(recorder));
        // "/context/" is 9 characters, so the path is 129 characters long, and the event is
        // expected to keep its first 99.
        String path = "/context/" + "x".repeat(120);
        Backend.start(port);
        try {
            client.newCall(new Request.Builder().url("http://127.0.0.1:" + port + path).build()).execute().close();
        } finally {
            Backend.stop();
        }

        assertEquals(1, events.size());
        assertEquals("server_connection", events.get(0)[0]);
        @SuppressWarnings("unchecked")
        Map<String, String> params = (Map<String, String>) events.get(0)[1];
        assertEquals("http", params.get("scheme"));
        assertEquals(String.valueOf(port), params.get("port"));
        assertEquals(path.substring(0, 99), params.get("path"));
        assertEquals("", params.get("query"));
        // The success parameter carries the HTTP status, here the backend's 404 for this path.
        assertEquals("404", params.get("success"));
    }

    /** The recorded non-fatal whose message contains the text, once Crashlytics' worker has written it. */
    private static JsonNode recorded(String text) throws Exception {
        // 100 rounds of 50 ms give the worker about five seconds.
        for (int i = 0; i < 100; i++) {
            for (JsonNode exception : exceptions()) {
                if (exception.path("reason").asText().contains(text)) {
                    return exception;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no non-fatal recorded with " + text);
    }

    private static List<JsonNode> exceptions() throws IOException {
        List<JsonNode> exceptions = new ArrayList<>();
        for (Path event : sessionFiles("event")) {
            try {
                // Each event file contributes its app.execution.exception node. path returns a
                // missing node instead of null, so files without that node still add an entry.
                exceptions.add(new ObjectMapper().readTree(event.toFile()).path("app").path("execution").path("exception"));
            } catch (IOException | RuntimeException e) {
                // a file being written or already trimmed by Crashlytics
            }
        }
        return exceptions;
    }

    private static String breadcrumbs() throws IOException {
        StringBuilder log = new StringBuilder();
        for (Path file : sessionFiles("userlog")) {
            // ISO-8859-1 maps every byte to one char, so any file contents decode without error.
            log.append(new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1));
        }
        return log.toString();
    }

    /** Files of Crashlytics' open sessions, under the files folder of the context Firebase was started with. */
    private static List<Path> sessionFiles(String prefix) throws IOException {
        // The folder of the context Firebase was started with, which may not be the test's own
        // context.
        File files = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
        try (Stream<Path> paths = Files.walk(files.toPath())) {
            List<Path> result = new ArrayList<>();
            // The path must lie under open-sessions, and the file name must start with the prefix,
            // such as "event" or "userlog".
            paths.filter(p -> p.toString().contains("open-sessions") && p.getFileName().toString().startsWith(prefix))
                    .forEach(result::add);
            return result;
        }
    }
}
