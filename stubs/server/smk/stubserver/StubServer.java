/*
 * Stand-in for the app's backend, which cannot be had here: a small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver, gson) that answers the endpoints the app's screens call, in the shapes
 * of the app's Retrofit interfaces and DTOs. Content comes from data.json; all state (accounts,
 * OTPs, sessions, attempts, carts, orders, ...) lives in memory while it runs.
 *
 * Start: StubServer.start(port) (0 = a free port) returns the base URL "http://127.0.0.1:PORT/";
 * the app is pointed at it with the system property smartkeeda.baseUrl. StubServer.stop() ends it.
 */
package smk.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    private static java.util.concurrent.ExecutorService executor;
    private static Store store;
    private static LiveHub hub;
    private static final List<Route> routes = new ArrayList<>();

    private StubServer() {}

    /** Starts the server on 127.0.0.1:port (0 = a free port) and returns its base URL. */
    public static synchronized String start(int port) {
        if (server != null) stop();
        try {
            store = new Store(Store.loadData());
            routes.clear();
            AccountApi.register(store);
            TestApi.register(store);
            DescApi.register(store);
            hub = new LiveHub(store, ShopApi.register(store));
            ReadApi.register(store);
            DrillApi.register(store);
            CourseApi.register(store);
            LegacyApi.register(store);
            ResultApi.register(store);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StubServer::handle);
            executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
            return baseUrl();
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            hub.stop();
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last OTP the server issued for this email or mobile number (null if none). */
    public static synchronized String lastOtp(String emailOrMobile) {
        return store == null ? null : store.lastOtp(emailOrMobile);
    }

    /** Runs the server alone until the process is ended: java smk.stubserver.StubServer [port]. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answer with its HTTP code; the body is {"msg": ...} as the app's interceptors read it. */
    static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private record Route(String verb, Pattern pattern, List<String> names, Handler handler) {}

    /** Registers a handler; the path is matched without case, slashes at the ends ignored, {X} binds X. */
    static void on(String verb, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder re = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(norm(path));
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(norm(path).substring(last, m.start()))).append("([^/]*)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(norm(path).substring(last)));
        routes.add(new Route(verb, Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE), names, handler));
    }

    static void post(String path, Handler h) { on("POST", path, h); }

    static void get(String path, Handler h) { on("GET", path, h); }

    private static String norm(String p) {
        p = p.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        String path = norm(ex.getRequestURI().getRawPath());
        if (hub.owns(path, ex)) {
            hub.handle(path, ex);
            return;
        }
        try {
            Route hit = null;
            Matcher hm = null;
            List<Route> snapshot;
            synchronized (StubServer.class) { snapshot = new ArrayList<>(routes); }
            for (Route r : snapshot) {
                Matcher m = r.pattern.matcher(path);
                // of the routes that match, the one with the fewest path parameters wins
                if (r.verb.equalsIgnoreCase(ex.getRequestMethod()) && m.matches()
                        && (hit == null || r.names.size() < hit.names.size())) {
                    hit = r;
                    hm = m;
                }
            }
            // every client of the app but the countries and YouTube ones sends the app's Token header
            String token = ex.getRequestHeaders().getFirst("Token");
            if ((token == null || token.isBlank()) && !path.startsWith("countries/") && !path.startsWith("files/")
                    && !path.equals("playlistItems") && !path.equals("videos") && !path.equals("search"))
                throw new HttpError(403, "Forbidden");
            if (hit == null) throw new HttpError(404, "No such endpoint: " + ex.getRequestMethod() + " /" + path);
            Map<String, String> pathParams = new LinkedHashMap<>();
            for (int i = 0; i < hit.names.size(); i++)
                pathParams.put(hit.names.get(i), URLDecoder.decode(hm.group(i + 1), StandardCharsets.UTF_8));
            Req req = new Req(ex, path, pathParams);
            synchronized (store) {
                out = hit.handler.handle(req);
            }
        } catch (HttpError e) {
            code = e.code;
            JsonObject o = new JsonObject();
            o.addProperty("status", false);
            o.addProperty("msg", e.getMessage());
            o.addProperty("Status", false);
            o.addProperty("Message", e.getMessage());
            out = o;
        } catch (Exception e) {
            code = 500;
            JsonObject o = new JsonObject();
            o.addProperty("msg", String.valueOf(e));
            out = o;
            e.printStackTrace();
        }
        if (Boolean.getBoolean("stub.log")) System.out.println("STUB " + ex.getRequestMethod() + " /" + path + " -> " + code);
        // data.json names the files this server serves as stub://files/...; they become this server's URLs
        String host = ex.getRequestHeaders().getFirst("Host");
        byte[] bytes = out instanceof byte[] b ? b : (out instanceof String s ? s : GSON.toJson(out))
                .replace("stub://", "http://" + (host == null ? "127.0.0.1" : host) + "/").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", out instanceof byte[] ? (path.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream") : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** One request: path parameters, query, headers and the JSON body, read without regard to key case. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> pathParams;
        final Map<String, String> query = new LinkedHashMap<>();
        final HttpExchange ex;
        final JsonElement body;
        final byte[] raw;

        Req(HttpExchange ex, String path, Map<String, String> pathParams) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.pathParams = pathParams;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String text = new String(raw, StandardCharsets.UTF_8);
            JsonElement b;
            try {
                b = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                b = JsonNull.INSTANCE;
            }
            body = b;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The value under key (any case) from the path, then the body, then the query; null if absent. */
        JsonElement el(String key) {
            for (var e : pathParams.entrySet())
                if (e.getKey().equalsIgnoreCase(key)) return new com.google.gson.JsonPrimitive(e.getValue());
            if (body != null && body.isJsonObject())
                for (var e : body.getAsJsonObject().entrySet())
                    if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) return e.getValue();
            for (var e : query.entrySet())
                if (e.getKey().equalsIgnoreCase(key)) return new com.google.gson.JsonPrimitive(e.getValue());
            return null;
        }

        String s(String key) {
            JsonElement e = el(key);
            return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key) {
            String v = s(key).trim();
            try {
                return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean has(String key) {
            return el(key) != null;
        }

        JsonArray arr(String key) {
            JsonElement e = el(key);
            if (e != null && e.isJsonPrimitive()) {
                try { e = JsonParser.parseString(e.getAsString()); } catch (RuntimeException ignored) { }
            }
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        int groupId() {
            String g = header("GroupId");
            if (g == null || g.isBlank()) return 1;
            String[] names = {"", "BankAndInsurance", "SscAndRailways", "Law", "", "Teaching", "State", "Other"};
            for (int i = 1; i < names.length; i++) if (names[i].equalsIgnoreCase(g.trim())) return i;
            try { return Integer.parseInt(g.trim()); } catch (NumberFormatException e) { return 1; }
        }
    }
}
