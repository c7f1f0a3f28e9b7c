/*
 * Stand-in for the app's own backend (the server behind AndamanContextService, AndamanEhrService,
 * NotificationService, PartnersService, AnyEndpointHttpClient and CustomHttpClient), which can't
 * be had. A small working replacement on the JDK's HTTP server: only the endpoints the app calls,
 * state in memory, reference data (translations, dictionaries, partners, report templates...) read
 * from the files in backend/data. Start: java backend.Backend [port] [https] (default 8089, plain HTTP).
 * HTTPS mode presents server.p12 (beside this file; password "backend"): a key and certificate for
 * 127.0.0.1/localhost signed by the CA whose certificate is the app's res/raw/all_andaman7_com.crt.
 * The CA's private key is not needed at run time and is not in the repository.
 */
package backend;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.mirovan.android.library.network.dto.ErrorDTO;
import com.mirovan.utils.DateUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTP plumbing: server start/stop, routing of "METHOD /prefix/path" to the handlers of {@link Api},
 * JSON with the app's ObjectMapper settings (NetworkModule), errors as the app's ErrorDTO.
 */
public final class Backend {

    public static final int DEFAULT_PORT = 8089;

    /** Same settings as NetworkModule.providesObjectMapper, so both ends read each other's JSON. */
    static final ObjectMapper JSON = newMapper();

    private static HttpServer server;
    private static ExecutorService executor;
    private static Api api;

    private Backend() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        boolean https = args.length > 1 && args[1].equals("https");
        start(port, https ? serverTls() : null);
        System.out.println("Backend stand-in listening on port " + port + (https ? " (https)" : ""));
    }

    public static synchronized void start(int port) throws IOException {
        start(port, null);
    }

    /** Serves HTTPS with the given TLS context, or plain HTTP when it is null. */
    public static synchronized void start(int port, SSLContext tls) throws IOException {
        if (server != null) {
            return;
        }
        api = new Api(new Store());
        if (tls == null) {
            server = HttpServer.create(new InetSocketAddress(port), 0);
        } else {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            server = https;
        }
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.createContext("/", Backend::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            api = null;
        }
    }

    /** The stand-in's own TLS context, from server.p12 on the class path (backend/), else in stubs/backend. */
    public static SSLContext serverTls() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("server.p12");
        return tls(in != null ? in : Files.newInputStream(Paths.get("stubs", "backend", "server.p12")), "backend");
    }

    /** A server TLS context from a PKCS12 key store (key and certificate chain) and its password. */
    public static SSLContext tls(InputStream pkcs12, String password) throws IOException {
        try (InputStream in = pkcs12) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static ObjectMapper newMapper() {
        ObjectMapper mapper = new ObjectMapper();
        mapper.registerModule(new JodaModule());
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        SimpleModule module = new SimpleModule();
        module.addDeserializer(Date.class, new StdDeserializer<Date>(Date.class) {
            @Override
            public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
                return parseDate(parser.getText());
            }
        });
        module.addSerializer(Date.class, new StdSerializer<Date>(Date.class) {
            @Override
            public void serialize(Date date, JsonGenerator generator, SerializerProvider provider) throws IOException {
                generator.writeString(DateUtils.isoFormatDate(date));
            }
        });
        mapper.registerModule(module);
        return mapper;
    }

    static Date parseDate(String text) throws IOException {
        try {
            return text == null ? null : DateUtils.parseDate(text);
        } catch (ParseException e) {
            throw new IOException("Unparseable date: " + text, e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = new Req(exchange);
            Api current = api;
            reply = current == null ? error(503, "Stopped") : current.dispatch(req);
        } catch (Fail f) {
            reply = error(f.status, f.getMessage());
        } catch (Exception e) {
            reply = error(400, e.getClass().getSimpleName() + ": " + e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        byte[] body = reply.body == null ? new byte[0] : reply.body;
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    static Reply error(int status, String message) {
        ErrorDTO errorDTO = new ErrorDTO();
        errorDTO.setStatus(status);
        errorDTO.setCode(status);
        errorDTO.setMessage(message);
        errorDTO.setDeveloperMessage(message);
        try {
            return new Reply(status, "application/json", JSON.writeValueAsBytes(errorDTO), null);
        } catch (IOException e) {
            return new Reply(status, "text/plain", message.getBytes(StandardCharsets.UTF_8), null);
        }
    }

    /** An answer other than JSON 200: a status, a content type, raw bytes, an optional Location. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final String location;

        Reply(int status, String contentType, byte[] body, String location) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.location = location;
        }

        static Reply json(Object entity) throws IOException {
            return new Reply(200, "application/json", entity == null ? null : JSON.writeValueAsBytes(entity), null);
        }

        static Reply html(int status, String html) {
            return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }
    }

    /** A failed request: answered with this status and an ErrorDTO. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: method, path (without query), decoded query, body, headers, Basic credentials. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        private final HttpExchange exchange;
        String[] params = new String[0];

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            this.body = exchange.getRequestBody().readAllBytes();
        }

        String param(int i) {
            return params[i];
        }

        String query(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        Date dateQuery(String name) throws IOException {
            return parseDate(query(name));
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The stand-in's address as the request reached it, e.g. http://127.0.0.1:8089. */
        String base() {
            return (exchange instanceof HttpsExchange ? "https" : "http") + "://" + header("Host");
        }

        /** The e-mail and password of a Basic Authorization header, or null. */
        String[] credentials() {
            String auth = header("Authorization");
            if (auth == null || !auth.startsWith("Basic ")) {
                return null;
            }
            String decoded = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = decoded.indexOf(':');
            return colon < 0 ? null : new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
        }

        <T> T body(Class<T> type) throws IOException {
            return body.length == 0 ? null : JSON.readValue(body, type);
        }
    }

    /** A handler answers with an entity (sent as JSON), a Reply, or null (200 with no body). */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** The routing table: "METHOD" plus a path pattern where {} stands for one path segment. */
    static final class Routes {
        private final List<Object[]> routes = new ArrayList<>();

        Routes add(String method, String path, Handler handler) {
            Pattern pattern = Pattern.compile(path.replace("{}", "([^/]+)") + "/?");
            routes.add(new Object[]{method, pattern, handler});
            return this;
        }

        Object dispatch(Req req) throws Exception {
            boolean pathKnown = false;
            for (Object[] route : routes) {
                Matcher m = ((Pattern) route[1]).matcher(req.path);
                if (!m.matches()) {
                    continue;
                }
                pathKnown = true;
                if (!route[0].equals(req.method)) {
                    continue;
                }
                req.params = new String[m.groupCount()];
                for (int i = 0; i < m.groupCount(); i++) {
                    req.params[i] = URLDecoder.decode(m.group(i + 1), "UTF-8");
                }
                return ((Handler) route[2]).handle(req);
            }
            throw new Fail(pathKnown ? 405 : 404, "No endpoint " + req.method + " " + req.path);
        }
    }
}
