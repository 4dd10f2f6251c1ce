// Backend stand-in (stubs/server): a small HTTP server on the JDK's com.sun.net.httpserver that serves
// the shop API the app calls, under the same paths and JSON shapes, from in-memory data seeded from
// stubs/server/data.json. It is not the real backend. One generic router; the handlers live in
// AuthApi, ShopApi, AccountApi, FinanceApi and CustomApi, grouped by area.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The property the app reads the backend address from. */
    public static final String URL_PROPERTY = "shop.api.url";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public interface Handler { Object handle(Req r); }

    /** A failed call: the envelope gets status false and this message, with the given HTTP code. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
        Fail(String message) { this(200, message); }
    }

    /** One request: its path, its query and form fields, and the logged-in person (null for a guest). */
    public static final class Req {
        final String path;
        final Map<String, String> p;
        JsonObject user;
        Req(String path, Map<String, String> p) { this.path = path; this.p = p; }
        String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { return !get(k).isEmpty(); }
        String need(String k) { if (!has(k)) throw new Fail(k + " is required"); return get(k); }
        int num(String k) { try { return (int) Double.parseDouble(get(k)); } catch (NumberFormatException e) { return 0; } }
        String uid() { return user == null ? "" : Db.s(user, "c_id"); }
    }

    private record Route(boolean auth, boolean page, Handler h) {}

    private static StubServer instance;
    final Db db;
    public final String baseUrl;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    /** Starts the server once per JVM and points the app at it through the shop.api.url property. */
    public static synchronized StubServer get() {
        if (instance == null) {
            // Started from a daemon (common pool) thread, so the server's threads are daemons too and
            // never keep the JVM alive.
            instance = java.util.concurrent.CompletableFuture.supplyAsync(() -> {
                try { return new StubServer(0); } catch (IOException e) { throw new IllegalStateException(e); }
            }).join();
            System.setProperty(URL_PROPERTY, instance.baseUrl);
        }
        return instance;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty(URL_PROPERTY, s.baseUrl);
        System.out.println("Stub server at " + s.baseUrl);
    }

    StubServer(int port) throws IOException {
        db = new Db(dataFile());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
        AuthApi.register(this);
        ShopApi.register(this);
        AccountApi.register(this);
        FinanceApi.register(this);
        CustomApi.register(this);
        UploadApi.register(this, http);
    }

    private static File dataFile() {
        File f = new File(System.getProperty("shop.stub.data", "stubs/server/data.json"));
        if (f.isFile()) return f;
        try { // from target/test-classes back to the project
            File dir = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File c = new File(dir, "stubs/server/data.json");
                if (c.isFile()) return c;
            }
        } catch (Exception ignored) { }
        throw new IllegalStateException("stubs/server/data.json not found");
    }

    /** The OTP last sent to a mobile number, as an SMS gateway would hand it to the person. */
    public String lastOtp(String mobile) { synchronized (db) { return db.otps.get(mobile); } }

    /** Logs in the first seeded user of a role (customer, karigar, sales) and returns its session JSON. */
    public String loginJson(String role) { synchronized (db) { return GSON.toJson(AuthApi.session(db, db.userOfRole(role))); } }

    /** A fresh session token for the first seeded user of a role (customer, karigar, sales). */
    public String tokenFor(String role) { synchronized (db) { return Db.s(AuthApi.session(db, db.userOfRole(role)), "token"); } }

    /** Puts the data back to the seed of data.json and ends every session. */
    public void reset() { synchronized (db) { db.reset(); } }

    /** Test-only: what the gateway's callback does once a payment is made (the gateway stand-ins answer unpaid). */
    public boolean paid(String gatewayOrderId) { synchronized (db) { return FinanceApi.fulfil(db, gatewayOrderId); } }

    /** Test-only: changes the data as the shop's back office would (a switch, a seeded record); reset puts the seed back. */
    public void edit(java.util.function.Consumer<JsonObject> change) { synchronized (db) { change.accept(db.root); } }

    void on(String path, boolean auth, Handler h) { routes.put(path, new Route(auth, false, h)); }

    /** A web page the app's WebView opens: no api-key or token is sent with it. */
    void page(String path, Handler h) { routes.put(path, new Route(false, true, h)); }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String out;
        boolean html = false;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+(api/+)?", "");
            Map<String, String> p = new LinkedHashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), p);
            parseBody(ex, p);
            Route route = routes.get(path);
            if (route == null) throw new Fail(404, "Not found: " + path);
            if (!route.page && !db.str("api_key").equals(ex.getRequestHeaders().getFirst("api-key"))) throw new Fail(403, "Invalid api key");
            Req req = new Req(path, p);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (db) {
                if (auth != null && auth.startsWith("Bearer ")) req.user = db.userOfToken(auth.substring(7).trim());
                if (route.auth && req.user == null) throw new Fail(401, "Please login");
                Object res = route.h.handle(req);
                html = res instanceof String;
                out = html ? (String) res : GSON.toJson(res);
            }
        } catch (Fail f) {
            code = f.code;
            out = GSON.toJson(envelope(false, f.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(envelope(false, "Server error: " + e, null));
        }
        byte[] body = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static JsonObject envelope(boolean status, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (data != null) o.add("data", data instanceof JsonElement e ? e : GSON.toJsonTree(data));
        return o;
    }

    /** {status: true, message, data}; extra top-level fields follow as name, value pairs. */
    static JsonObject ok(Object data, Object... extra) {
        JsonObject o = envelope(true, "Success", data == null ? new JsonArray() : data);
        for (int i = 0; i + 1 < extra.length; i += 2) o.add((String) extra[i], GSON.toJsonTree(extra[i + 1]));
        return o;
    }

    static JsonObject done(String message) { return envelope(true, message, null); }

    private static void parseUrlEncoded(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(HttpExchange ex, Map<String, String> p) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (raw.length == 0 || type == null) return;
        String body = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) { parseUrlEncoded(body, p); return; }
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            // Ktor quotes the name only when it must: name="a b" or name=mno
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]name=(?:\"([^\"]*)\"|([^;\\s]*))").matcher(part.substring(0, head));
            if (!m.find()) continue;
            String value = part.substring(head + 4);
            p.put(m.group(1) != null ? m.group(1) : m.group(2), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }
}
