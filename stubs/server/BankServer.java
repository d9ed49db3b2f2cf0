/*
 * Stand-in for the bank's gateway server (not the bank's code). The app's real server can't be had here, so
 * this plain HTTPS server answers the app's own addresses (https://<host>/... on 443, all host names mapped to
 * 127.0.0.1 through -Djdk.net.hosts.file=stubs/server/hosts) in-process for tests and the start command.
 * Every answer is computed by BankAnswers from the data file stubs/server/bank-data.json and the request;
 * what a job submits is kept in memory (BankData) and shows in later answers. Analytics and SDK uploads
 * are accepted and kept, readable through received(pathPrefix).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class BankServer {

    /** Name of the session cookie set on login and required on /Titan requests. */
    public static final String SESSION_COOKIE = "TitanSession";

    /** One request as it reached the server. */
    public static final class Received {
        public final String method;
        public final String host;
        public final String path;
        public final String query;
        public final String body;
        /** The status the server answered with (0 until it answered). */
        public volatile int status;

        Received(String method, String host, String path, String query, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + host + path + (query != null ? "?" + query : "") + " " + body;
        }
    }

    private static final List<Received> RECEIVED = Collections.synchronizedList(new ArrayList<>());
    private static volatile BankServer current;

    private final BankData data;
    private final BankAnswers answers;
    private final Map<String, BankData.Session> sessions = new ConcurrentHashMap<>();
    private final String keystorePath;
    private final int port;
    private HttpsServer server;
    private ExecutorService executor;

    public BankServer() {
        this(BankData.load());
    }

    public BankServer(BankData data) {
        this.data = data;
        this.answers = new BankAnswers(data, this);
        this.keystorePath = System.getProperty("server.keystore", "target/server/server.p12");
        this.port = Integer.getInteger("server.port", 443);
    }

    /** The running server, or null. */
    public static BankServer current() {
        return current;
    }

    /** The data the server answers from, with what jobs submitted so far. */
    public BankData data() {
        return data;
    }

    /** The requests whose path starts with pathPrefix (in arrival order), as they were received. */
    public static List<Received> receivedRequests(String pathPrefix) {
        List<Received> list = new ArrayList<>();
        synchronized (RECEIVED) {
            for (Received r : RECEIVED) {
                if (r.path.startsWith(pathPrefix)) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    /** The bodies posted to paths that start with pathPrefix (in arrival order). */
    public static List<String> received(String pathPrefix) {
        List<String> list = new ArrayList<>();
        for (Received r : receivedRequests(pathPrefix)) {
            list.add(r.body);
        }
        return list;
    }

    public static void clearReceived() {
        RECEIVED.clear();
    }

    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        SSLContext sslContext;
        try (InputStream in = new FileInputStream(keystorePath)) {
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            sslContext = new SSLContext(new ChoosingTls(kmf.getKeyManagers()), Security.getProvider("SunJSSE"), "TLS") {
            };
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Can't load the server key store " + keystorePath, e);
        }
        server = HttpsServer.create(new InetSocketAddress(address(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "bank-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        current = this;
    }

    /** Where the hosts file points the app's host names (127.0.0.1 unless a checkout gives another loopback address). */
    private static InetAddress address() {
        try {
            return InetAddress.getByName("mobile.service-a.example");
        } catch (IOException e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
        sessions.clear();
        if (current == this) {
            current = null;
        }
    }

    /** Manual run: starts the server and keeps it up until the process ends. */
    public static void main(String[] args) throws Exception {
        BankServer bankServer = new BankServer();
        bankServer.start();
        System.out.println("Bank server stand-in on https://127.0.0.1:" + bankServer.port + " (data "
                + bankServer.data.source() + ")");
        Thread.currentThread().join();
    }

    /**
     * TLS for the server, chosen for each connection: Conscrypt's when that provider is installed (Robolectric puts it
     * first, and the JDK's own TLS can't then start or finish a handshake), else the JDK's.
     */
    private static final class ChoosingTls extends SSLContextSpi {
        private final KeyManager[] keyManagers;
        private SSLContext jdk;
        private SSLContext conscrypt;

        ChoosingTls(KeyManager[] keyManagers) {
            this.keyManagers = keyManagers;
        }

        private synchronized SSLContext current() {
            try {
                Provider provider = Security.getProvider("Conscrypt");
                if (provider != null) {
                    if (conscrypt == null) {
                        conscrypt = SSLContext.getInstance("TLS", provider);
                        conscrypt.init(keyManagers, null, null);
                    }
                    return conscrypt;
                }
                if (jdk == null) {
                    jdk = SSLContext.getInstance("TLS");
                    jdk.init(keyManagers, null, null);
                }
                return jdk;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom random) {
            // set up with the server's key in the constructor
        }

        @Override
        protected SSLSocketFactory engineGetSocketFactory() {
            return current().getSocketFactory();
        }

        @Override
        protected SSLServerSocketFactory engineGetServerSocketFactory() {
            return current().getServerSocketFactory();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine() {
            return current().createSSLEngine();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine(String host, int port) {
            return current().createSSLEngine(host, port);
        }

        @Override
        protected SSLSessionContext engineGetServerSessionContext() {
            return current().getServerSessionContext();
        }

        @Override
        protected SSLSessionContext engineGetClientSessionContext() {
            return current().getClientSessionContext();
        }
    }

    // ---- sessions ----

    BankData.Session openSession(JsonObject user) {
        BankData.Session session = new BankData.Session(user);
        sessions.put(session.id, session);
        return session;
    }

    void closeSession(BankData.Session session) {
        if (session != null) {
            sessions.remove(session.id);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String rawPath = exchange.getRequestURI().getRawPath();
            String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8.name()).trim();
            String query = exchange.getRequestURI().getRawQuery();
            String host = exchange.getRequestHeaders().getFirst("Host");
            byte[] bodyBytes = readAll(exchange.getRequestBody());
            String body = new String(bodyBytes, StandardCharsets.UTF_8);
            Received received = new Received(method, host, path, query, body);
            RECEIVED.add(received);

            BankAnswers.Call call = new BankAnswers.Call(method, host, path, parseQuery(query), parseBody(body),
                    body, findSession(exchange.getRequestHeaders().getFirst("Cookie")));
            BankAnswers.Answer answer;
            // One request at a time reads or changes the data (the app sends up to 20 at once).
            synchronized (data) {
                answer = answers.answer(call);
            }
            received.status = answer.status;

            String text = answer.body == null ? "" : (answer.body.isJsonPrimitive()
                    ? answer.body.getAsString() : GSON.toJson(answer.body));
            byte[] out = answer.bytes != null ? answer.bytes : text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer.contentType);
            if (answer.setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", answer.setCookie);
            }
            if (answer.location != null) {
                exchange.getResponseHeaders().set("Location", answer.location);
            }
            exchange.sendResponseHeaders(answer.status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            byte[] out = ("{\"Error\":{\"ReturnedCode\":\"E500000\",\"MsgText\":\"" + t.getClass().getSimpleName()
                    + "\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(500, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private BankData.Session findSession(String cookieHeader) {
        if (cookieHeader == null) {
            return null;
        }
        for (String part : cookieHeader.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                BankData.Session session = sessions.get(pair[1].trim().replace("\"", ""));
                if (session != null) {
                    return session;
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return map;
        }
        for (String part : rawQuery.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            String[] pair = part.split("=", 2);
            try {
                map.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8.name()),
                        pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8.name()) : "");
            } catch (IllegalArgumentException | IOException e) {
                map.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }
        return map;
    }

    private static JsonObject parseBody(String body) {
        if (body == null || body.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // not JSON: a form body (x-www-form-urlencoded) is read below
        }
        JsonObject form = new JsonObject();
        if (body.contains("=")) {
            for (Map.Entry<String, String> entry : parseQuery(body.trim()).entrySet()) {
                form.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return form;
    }
}
